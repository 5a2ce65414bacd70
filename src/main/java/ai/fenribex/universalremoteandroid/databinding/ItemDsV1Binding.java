/*
 * Gives typed access to the views of the item_ds_v1 layout, a CardView item. It has the same views
 * as the other trial-style item bindings, plus two diamond images placed around the trial button.
 * The inflate overloads build the tree and pass its root to bind. bind looks up all required
 * children by id in field order and throws on the first missing one, naming it; otherwise it
 * builds the binding through the private constructor. The public itemView field and the private
 * rootView are the same object.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

public final class ItemDsV1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  @NonNull
  public final AppCompatImageView trialDiamondEnd;

  @NonNull
  public final AppCompatImageView trialDiamondStart;

  /**
   * Private and called only from bind, after all twelve views are known to be non-null.
   */
  private ItemDsV1Binding(@NonNull CardView rootView, @NonNull Group groupTrialView,
      @NonNull AppCompatImageView imgBestOffer, @NonNull CardView itemView,
      @NonNull ConstraintLayout mainContainer, @NonNull PrSansW700TextView priceTextView,
      @NonNull PrSansW700TextView purchasedTextView, @NonNull RippleView rpItemView,
      @NonNull PrSansW700TextView skuTitle, @NonNull PrSansW700TextView trialBtn,
      @NonNull AppCompatImageView trialDiamondEnd,
      @NonNull AppCompatImageView trialDiamondStart) {
    this.rootView = rootView;
    this.groupTrialView = groupTrialView;
    this.imgBestOffer = imgBestOffer;
    this.itemView = itemView;
    this.mainContainer = mainContainer;
    this.priceTextView = priceTextView;
    this.purchasedTextView = purchasedTextView;
    this.rpItemView = rpItemView;
    this.skuTitle = skuTitle;
    this.trialBtn = trialBtn;
    this.trialDiamondEnd = trialDiamondEnd;
    this.trialDiamondStart = trialDiamondStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never done by the inflater, only by the addView call after it. The parent
    // passed here only shapes the layout params. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_ds_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block while id still holds the id it tried.
    // The lines after the block then name that view. With trialDiamondEnd and trialDiamondStart
    // both missing, the message names trialDiamondEnd, since it is checked first.
    missingId: {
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

      // The item view is the root itself, so it needs no lookup and has no failure path.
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

      // The underscore id fills the trialBtn field.
      id = R.id.trial_btn;
      PrSansW700TextView trialBtn = ViewBindings.findChildViewById(rootView, id);
      if (trialBtn == null) {
        break missingId;
      }

      id = R.id.trialDiamondEnd;
      AppCompatImageView trialDiamondEnd = ViewBindings.findChildViewById(rootView, id);
      if (trialDiamondEnd == null) {
        break missingId;
      }

      id = R.id.trialDiamondStart;
      AppCompatImageView trialDiamondStart = ViewBindings.findChildViewById(rootView, id);
      if (trialDiamondStart == null) {
        break missingId;
      }

      return new ItemDsV1Binding((CardView) rootView, groupTrialView, imgBestOffer, itemView,
          mainContainer, priceTextView, purchasedTextView, rpItemView, skuTitle, trialBtn,
          trialDiamondEnd, trialDiamondStart);
    }
    // Only a break reaches this line. The id is turned into its resource name so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
