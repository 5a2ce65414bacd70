/*
 * Binds the subcription_terms_view layout to typed fields: two RippleView children, four
 * AppCompatTextView children and the ConstraintLayout root. inflate builds the views and passes
 * the root to bind. bind looks up all six children in a fixed order and returns a binding only if
 * every one is found; otherwise it throws naming the first missing id. The binding holds no other
 * state, so each bind call on a root yields a new object over the same views.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;

import com.andexert.library.RippleView;

public final class SubcriptionTermsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a RippleView; bind requires the view with this id to be one, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RippleView privacyPolicyTextView;

  @NonNull
  public final AppCompatTextView subscriptionTermsTextView;

  @NonNull
  public final RippleView termAndConditionsTextView;

  @NonNull
  public final AppCompatTextView termTextView;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTerm;

  private SubcriptionTermsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView privacyPolicyTextView,
      @NonNull AppCompatTextView subscriptionTermsTextView,
      @NonNull RippleView termAndConditionsTextView, @NonNull AppCompatTextView termTextView,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvTerm) {
    this.rootView = rootView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.termAndConditionsTextView = termAndConditionsTextView;
    this.termTextView = termTextView;
    this.tvPrivacy = tvPrivacy;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcriptionTermsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcriptionTermsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new view. The parent, if any, only supplies
    // LayoutParams until the next lines attach it.
    View root = inflater.inflate(R.layout.subcription_terms_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcriptionTermsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break carries the first missing one out of
    // the block. With tvPrivacy and tvTerm both absent, tvPrivacy is reported because it is
    // checked first.
    missingId: {
      id = R.id.privacyPolicyTextView;
      RippleView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsTextView;
      AppCompatTextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsTextView;
      RippleView termAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.termTextView;
      AppCompatTextView termTextView = ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only with all six children found; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new SubcriptionTermsViewBinding((ConstraintLayout) rootView, privacyPolicyTextView,
          subscriptionTermsTextView, termAndConditionsTextView, termTextView, tvPrivacy, tvTerm);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
