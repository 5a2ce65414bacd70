/*
 * Binds the terms-and-policy layout: two RippleView wrappers, three bold text views, one regular
 * text view and a plain centre View under a ConstraintLayout root. inflate loads
 * R.layout.layout_term_policy and delegates to bind, so inflated and pre-existing views go through
 * the same checks. bind performs seven lookups in field order. It builds the holder only when all
 * seven succeed, and otherwise throws naming the first id it could not find. Callers read the
 * public final fields to attach listeners or text.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

public final class LayoutTermPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the TextView-style names, privacyPolicyTextView and termAndConditionsTextView are
   * RippleView instances. The matching privacyPolicyView and termAndConditionsView fields are the
   * text views.
   */
  @NonNull
  public final RippleView privacyPolicyTextView;

  @NonNull
  public final PrSansW700TextView privacyPolicyView;

  @NonNull
  public final PrSansW700TextView subscriptionTermsView;

  @NonNull
  public final RippleView termAndConditionsTextView;

  @NonNull
  public final PrSansW700TextView termAndConditionsView;

  @NonNull
  public final PrSansW400TextView termTextView;

  /**
   * Declared as plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View viewCenter;

  private LayoutTermPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView privacyPolicyTextView, @NonNull PrSansW700TextView privacyPolicyView,
      @NonNull PrSansW700TextView subscriptionTermsView,
      @NonNull RippleView termAndConditionsTextView,
      @NonNull PrSansW700TextView termAndConditionsView, @NonNull PrSansW400TextView termTextView,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.privacyPolicyView = privacyPolicyView;
    this.subscriptionTermsView = subscriptionTermsView;
    this.termAndConditionsTextView = termAndConditionsTextView;
    this.termAndConditionsView = termAndConditionsView;
    this.termTextView = termTextView;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its XML layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached manually afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_term_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup so the code after the block can report it. With seven
    // lookups, a layout missing both termTextView and viewCenter reports termTextView, the earlier
    // one.
    missingId: {
      id = R.id.privacyPolicyTextView;
      RippleView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyView;
      PrSansW700TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsView;
      PrSansW700TextView subscriptionTermsView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsTextView;
      RippleView termAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsView;
      PrSansW700TextView termAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsView == null) {
        break missingId;
      }

      id = R.id.termTextView;
      PrSansW400TextView termTextView = ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new LayoutTermPolicyBinding((ConstraintLayout) rootView, privacyPolicyTextView,
          privacyPolicyView, subscriptionTermsView, termAndConditionsTextView, termAndConditionsView,
          termTextView, viewCenter);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
