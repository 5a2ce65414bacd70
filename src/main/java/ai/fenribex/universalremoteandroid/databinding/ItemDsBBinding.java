/*
 * Gives typed access to the views of the item_ds_b layout, whose root is a CardView. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id,
 * stops at the first one missing, and otherwise stores them all in final fields. The root is kept
 * twice, as the private rootView returned by getRoot and as the public itemView field, so both
 * refer to the same object.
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

public final class ItemDsBBinding implements ViewBinding {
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

  private ItemDsBBinding(@NonNull CardView rootView, @NonNull Group groupTrialView,
      @NonNull AppCompatImageView imgBestOffer, @NonNull CardView itemView,
      @NonNull ConstraintLayout mainContainer, @NonNull PrSansW700TextView priceTextView,
      @NonNull PrSansW700TextView purchasedTextView, @NonNull RippleView rpItemView,
      @NonNull PrSansW700TextView skuTitle, @NonNull PrSansW700TextView trialBtn) {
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the next step, so false goes here whatever attachToParent says. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_ds_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id just tried, and the
    // code after the block reports that id. Lookups run in field order, so only the first missing
    // view is named; if imgBestOffer and skuTitle are both absent, the message names imgBestOffer.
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

      // Not looked up, because the item view is the root itself; id is not changed and no null
      // check is needed.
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

      // The layout id is written with an underscore, while the field is trialBtn.
      id = R.id.trial_btn;
      PrSansW700TextView trialBtn = ViewBindings.findChildViewById(rootView, id);
      if (trialBtn == null) {
        break missingId;
      }

      return new ItemDsBBinding((CardView) rootView, groupTrialView, imgBestOffer, itemView,
          mainContainer, priceTextView, purchasedTextView, rpItemView, skuTitle, trialBtn);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
