/*
 * Wraps the subscription screen layout and keeps direct references to its eight child views, one
 * of which is itself wrapped in a LayoutTermPolicyBinding. Both inflate overloads end in bind,
 * which looks up every id under the root and builds the instance through the private constructor.
 * No view is optional, so a layout that lacks any of them fails in bind instead of leaving a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCancelSubscription;

  @NonNull
  public final PrSansW700TextView btnCancelSubscriptionView;

  @NonNull
  public final ConstraintLayout btnHowToCancel;

  @NonNull
  public final PrSansW700TextView btnHowToCancelView;

  @NonNull
  public final ShapeableImageView imgBack;

  /**
   * Nested binding for an included layout. bind creates it from the view found under
   * R.id.layoutTermPolicy, so the included layout's own views are looked up at the same time.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PrSansW400TextView txtNoManageSubscription;

  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnCancelSubscription, @NonNull PrSansW700TextView btnCancelSubscriptionView, @NonNull ConstraintLayout btnHowToCancel, @NonNull PrSansW700TextView btnHowToCancelView, @NonNull ShapeableImageView imgBack, @NonNull LayoutTermPolicyBinding layoutTermPolicy, @NonNull RecyclerView listView, @NonNull PrSansW400TextView txtNoManageSubscription) {
    this.rootView = rootView;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnCancelSubscriptionView = btnCancelSubscriptionView;
    this.btnHowToCancel = btnHowToCancel;
    this.btnHowToCancelView = btnHowToCancelView;
    this.imgBack = imgBack;
    this.layoutTermPolicy = layoutTermPolicy;
    this.listView = listView;
    this.txtNoManageSubscription = txtNoManageSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent, and a non-null parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id holding the view that was not found, and the code after the block turns
    // it into the error message.
    missingId: {
      id = R.id.btnCancelSubscription;
      ConstraintLayout btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscriptionView;
      PrSansW700TextView btnCancelSubscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscriptionView == null) {
        break missingId;
      }

      id = R.id.btnHowToCancel;
      ConstraintLayout btnHowToCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToCancel == null) {
        break missingId;
      }

      id = R.id.btnHowToCancelView;
      PrSansW700TextView btnHowToCancelView = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToCancelView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ShapeableImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutTermPolicy;
      View layoutTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermPolicy == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before listView and
      // txtNoManageSubscription are looked up.
      LayoutTermPolicyBinding binding_layoutTermPolicy = LayoutTermPolicyBinding.bind(layoutTermPolicy);

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtNoManageSubscription;
      PrSansW400TextView txtNoManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtNoManageSubscription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails with
      // ClassCastException even when every id is present.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnCancelSubscription, btnCancelSubscriptionView, btnHowToCancel, btnHowToCancelView, imgBack, binding_layoutTermPolicy, listView, txtNoManageSubscription);
    }
    // This line is reached only through a break. getResourceName turns the failing id into its
    // resource name, so a missing imgBack is reported by name and not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
