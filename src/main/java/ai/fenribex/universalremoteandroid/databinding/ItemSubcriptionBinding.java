/*
 * Wraps the item_subcription layout, a ConstraintLayout with description, price and date texts and
 * an icon, in a holder of typed references. inflate builds the tree detached, optionally attaches
 * it, and passes the root to bind. bind finds seven required children in a fixed order and throws
 * on the first absent one. The eighth view field, itemSubsView, is not looked up but is the root
 * itself, so it and getRoot return the same ConstraintLayout.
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

public final class ItemSubcriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrSansW400TextView descriptionTextView;

  /**
   * Same object as the root returned by getRoot; this field is public while rootView is private.
   */
  @NonNull
  public final ConstraintLayout itemSubsView;

  @NonNull
  public final PrSansW400TextView nextPaymentTextView;

  @NonNull
  public final PrSansW700TextView priceNextTextView;

  @NonNull
  public final AppCompatImageView skuIcon;

  @NonNull
  public final PrSansW700TextView skuTextView;

  @NonNull
  public final PrSansW400TextView subsSinceTextView;

  @NonNull
  public final PrSansW700TextView subsSinceTimeTextView;

  private ItemSubcriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrSansW400TextView descriptionTextView,
      @NonNull ConstraintLayout itemSubsView, @NonNull PrSansW400TextView nextPaymentTextView,
      @NonNull PrSansW700TextView priceNextTextView, @NonNull AppCompatImageView skuIcon,
      @NonNull PrSansW700TextView skuTextView, @NonNull PrSansW400TextView subsSinceTextView,
      @NonNull PrSansW700TextView subsSinceTimeTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemSubsView = itemSubsView;
    this.nextPaymentTextView = nextPaymentTextView;
    this.priceNextTextView = priceNextTextView;
    this.skuIcon = skuIcon;
    this.skuTextView = skuTextView;
    this.subsSinceTextView = subsSinceTextView;
    this.subsSinceTimeTextView = subsSinceTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the ConstraintLayout root that
    // bind casts, instead of parent.
    View root = inflater.inflate(R.layout.item_subcription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // descriptionTextView is checked first; when it is absent the message names it regardless of
      // which other children are also missing.
      id = R.id.descriptionTextView;
      PrSansW400TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // No lookup here: itemSubsView is the root view itself, so this step has no null case and
      // leaves id unchanged; a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups.
      ConstraintLayout itemSubsView = (ConstraintLayout) rootView;

      // From here the remaining six children are checked in field order, each overwriting id
      // before its lookup.
      id = R.id.nextPaymentTextView;
      PrSansW400TextView nextPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentTextView == null) {
        break missingId;
      }

      id = R.id.priceNextTextView;
      PrSansW700TextView priceNextTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceNextTextView == null) {
        break missingId;
      }

      id = R.id.skuIcon;
      AppCompatImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      id = R.id.skuTextView;
      PrSansW700TextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      id = R.id.subsSinceTextView;
      PrSansW400TextView subsSinceTextView = ViewBindings.findChildViewById(rootView, id);
      if (subsSinceTextView == null) {
        break missingId;
      }

      id = R.id.subsSinceTimeTextView;
      PrSansW700TextView subsSinceTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subsSinceTimeTextView == null) {
        break missingId;
      }

      // This root cast repeats the one above and yields the same object as itemSubsView.
      return new ItemSubcriptionBinding((ConstraintLayout) rootView, descriptionTextView,
          itemSubsView, nextPaymentTextView, priceNextTextView, skuIcon, skuTextView,
          subsSinceTextView, subsSinceTimeTextView);
    }
    // Worked case: if skuIcon is missing, the description, next-payment and price lookups succeed,
    // id is R.id.skuIcon at the break, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
