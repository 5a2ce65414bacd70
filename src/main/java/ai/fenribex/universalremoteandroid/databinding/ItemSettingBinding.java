/*
 * Wraps the item_setting layout, whose root is a RippleView holding an icon image and a name text,
 * in a holder with typed references. inflate builds the tree and delegates to bind, which finds
 * both children or throws naming the first missing id.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

/**
 * The root is typed as RippleView, so getRoot exposes that type directly without a cast by the
 * caller.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final PrSansW400TextView nameTextView;

  private ItemSettingBinding(@NonNull RippleView rootView, @NonNull AppCompatImageView iconImage,
      @NonNull PrSansW400TextView nameTextView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, keeping the returned view the
    // RippleView root in both cases.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iconImage is checked before nameTextView, so when both are absent the error names
      // iconImage.
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      PrSansW400TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Casting rootView to RippleView throws ClassCastException for a view of another type.
      return new ItemSettingBinding((RippleView) rootView, iconImage, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
