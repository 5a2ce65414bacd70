/*
 * Gives typed access to the views of the item_ds_ob_v1 layout, a CardView item that adds a check
 * box to the usual title, price, purchased label, trial button and best-offer image. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order, throws on the
 * first one missing, and otherwise passes every view to the private constructor. The public
 * itemView field and the private rootView returned by getRoot are the same object.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

public final class ItemDsObV1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Group groupTrialView;

  @NonNull
  public final AppCompatImageView imgBestOffer;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PrSansW700TextView priceTextView;

  @NonNull
  public final PrSansW700TextView purchasedTextView;

  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW700TextView skuTitle;

  @NonNull
  public final PrSansW700TextView trialBtn;

  /**
   * Only bind calls this, once every lookup has succeeded, so no field is ever null.
   */
  private ItemDsObV1Binding(@NonNull CardView rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull Group groupTrialView, @NonNull AppCompatImageView imgBestOffer,
      @NonNull CardView itemView, @NonNull ConstraintLayout mainContainer,
      @NonNull PrSansW700TextView priceTextView, @NonNull PrSansW700TextView purchasedTextView,
      @NonNull RippleView rpItemView, @NonNull PrSansW700TextView skuTitle,
      @NonNull PrSansW700TextView trialBtn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupTrialView = groupTrialView;
    this.imgBestOffer = imgBestOffer;
    this.itemView = itemView;
    this.mainContainer = mainContainer;
    this.priceTextView = priceTextView;
    this.purchasedTextView = purchasedTextView;
    this.rpItemView = rpItemView;
    this.skuTitle = skuTitle;
    this.trialBtn = trialBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsObV1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsObV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root by hand if asked. The parent still
    // supplies layout params. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.item_ds_ob_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsObV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this block with id set to the view's id, and the code below
    // the block turns that id into an error. Only the first failure is reported; with checkBox and
    // trial_btn both absent, the message names checkBox.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.groupTrialView;
      Group groupTrialView = ViewBindings.findChildViewById(rootView, id);
      if (groupTrialView == null) {
        break missingId;
      }

      id = R.id.imgBestOffer;
      AppCompatImageView imgBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgBestOffer == null) {
        break missingId;
      }

      // The item view is the root, so there is no lookup and no failure case for it.
      CardView itemView = (CardView) rootView;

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

      id = R.id.purchasedTextView;
      PrSansW700TextView purchasedTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTextView == null) {
        break missingId;
      }

      id = R.id.rpItemView;
      RippleView rpItemView = ViewBindings.findChildViewById(rootView, id);
      if (rpItemView == null) {
        break missingId;
      }

      id = R.id.skuTitle;
      PrSansW700TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      // The id uses an underscore, unlike the trialBtn field it fills.
      id = R.id.trial_btn;
      PrSansW700TextView trialBtn = ViewBindings.findChildViewById(rootView, id);
      if (trialBtn == null) {
        break missingId;
      }

      return new ItemDsObV1Binding((CardView) rootView, checkBox, groupTrialView, imgBestOffer,
          itemView, mainContainer, priceTextView, purchasedTextView, rpItemView, skuTitle,
          trialBtn);
    }
    // Runs only after a break. The resource name of the failed id makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
