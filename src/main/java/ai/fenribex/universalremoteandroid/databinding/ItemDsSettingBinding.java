/*
 * Gives typed access to the views of the item_ds_setting layout, whose root is a RippleView rather
 * than a card. The inflate overloads create the tree and hand its root to bind. bind finds the
 * diamond image, container, price, purchased check image, description and title by id, and throws
 * on the first missing one. The root is stored twice, as rootView for getRoot and as the public
 * rpItemView field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

public final class ItemDsSettingBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final AppCompatImageView diamondSettingDS;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PrSansW700TextView priceTextView;

  @NonNull
  public final AppCompatImageView purchasedCheckedView;

  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW400TextView skuDescription;

  @NonNull
  public final PrSansW700TextView skuTitle;

  private ItemDsSettingBinding(@NonNull RippleView rootView,
      @NonNull AppCompatImageView diamondSettingDS, @NonNull ConstraintLayout mainContainer,
      @NonNull PrSansW700TextView priceTextView,
      @NonNull AppCompatImageView purchasedCheckedView, @NonNull RippleView rpItemView,
      @NonNull PrSansW400TextView skuDescription, @NonNull PrSansW700TextView skuTitle) {
    this.rootView = rootView;
    this.diamondSettingDS = diamondSettingDS;
    this.mainContainer = mainContainer;
    this.priceTextView = priceTextView;
    this.purchasedCheckedView = purchasedCheckedView;
    this.rpItemView = rpItemView;
    this.skuDescription = skuDescription;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and the optional attach is done by hand next. Giving the parent
    // still lets the inflater build matching layout params. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_ds_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out with id still set to the view that failed. Lookups run in field
    // order, so only the first gap is reported; if skuDescription and skuTitle are both absent,
    // the message names skuDescription.
    missingId: {
      id = R.id.diamondSettingDS;
      AppCompatImageView diamondSettingDS = ViewBindings.findChildViewById(rootView, id);
      if (diamondSettingDS == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      PrSansW700TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.purchasedCheckedView;
      AppCompatImageView purchasedCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedCheckedView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id keeps its previous value and nothing can
      // fail here.
      RippleView rpItemView = (RippleView) rootView;

      id = R.id.skuDescription;
      PrSansW400TextView skuDescription = ViewBindings.findChildViewById(rootView, id);
      if (skuDescription == null) {
        break missingId;
      }

      id = R.id.skuTitle;
      PrSansW700TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      return new ItemDsSettingBinding((RippleView) rootView, diamondSettingDS, mainContainer,
          priceTextView, purchasedCheckedView, rpItemView, skuDescription, skuTitle);
    }
    // Reached only by a break; getResourceName gives the full resource name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
