/*
 * View binding for the activity_store layout that finds a back button, a premium animation view
 * and an included settings layout below the root, wrapping the include in its own
 * ContentSettingDsStoreBinding. inflate creates the tree and passes its root to bind. bind either
 * returns a fully populated binding or throws, naming the first view it could not find.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backScreenBtn;

  @NonNull
  public final ContentSettingDsStoreBinding layoutSettingDs;

  @NonNull
  public final LottieAnimationView premiumBtn;

  private ActivityStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView backScreenBtn, @NonNull ContentSettingDsStoreBinding layoutSettingDs, @NonNull LottieAnimationView premiumBtn) {
    this.rootView = rootView;
    this.backScreenBtn = backScreenBtn;
    this.layoutSettingDs = layoutSettingDs;
    this.premiumBtn = premiumBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly so that bind always sees this layout's root; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails it names the missing view.
    int id;
    missingId: {
      id = R.id.backScreenBtn;
      ShapeableImageView backScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (backScreenBtn == null) {
        break missingId;
      }

      id = R.id.layoutSettingDs;
      View layoutSettingDs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDs == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, which gives access to its views through
      // layoutSettingDs.
      ContentSettingDsStoreBinding binding_layoutSettingDs = ContentSettingDsStoreBinding.bind(layoutSettingDs);

      id = R.id.premiumBtn;
      LottieAnimationView premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      return new ActivityStoreBinding((ConstraintLayout) rootView, backScreenBtn, binding_layoutSettingDs, premiumBtn);
    }
    // For example, if premiumBtn is absent, the block exits with id set to R.id.premiumBtn, and
    // the message ends with that resource name in package:id/premiumBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
