/*
 * Wraps an inflated one-time-deal screen and hands out typed references to its views, with the
 * root scroll view doubling as the bottom-sheet reference. Both inflate overloads inflate the
 * layout detached, optionally add it to the parent themselves, and then call bind. bind looks up
 * every required child by id in a fixed order and returns a binding only if all of them are found.
 * If any is missing, bind throws an exception that names the first id it could not find, so no
 * binding with null references is ever built.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700ButtonView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

/** Generated ViewBinding class for {@code R.layout.activity_ds_one_time}. */
public final class ActivityDsOneTimeBinding implements ViewBinding {
  /**
   * The same object as bottomSheet, because bind casts the root to NestedScrollView and passes it
   * in both places.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up by id: it is the root view itself, so it can never be reported as missing.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final PrSansW700ButtonView btnClaimThisDeal;

  @NonNull
  public final RippleView closeButton;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgOneTimeDeal;

  @NonNull
  public final RippleView privacyPolicyTextView;

  @NonNull
  public final PrSansW700TextView privacyPolicyView;

  @NonNull
  public final View regularContentView;

  @NonNull
  public final View regularView;

  @NonNull
  public final PrSansW700TextView subscriptionTermsView;

  @NonNull
  public final RippleView termAndConditionsTextView;

  @NonNull
  public final PrSansW700TextView termAndConditionsView;

  @NonNull
  public final PrSansW400TextView termTextView;

  @NonNull
  public final View thisDealContentView;

  @NonNull
  public final View thisDealView;

  @NonNull
  public final LinearLayout txtCenterOffer;

  @NonNull
  public final PrSansW400TextView txtCenterOffer1;

  @NonNull
  public final PrSansW400TextView txtCenterOffer2;

  @NonNull
  public final PrSansW400TextView txtCompareSaving;

  @NonNull
  public final PrSansW400TextView txtDealPrice;

  @NonNull
  public final PrSansW700TextView txtEqualTo;

  @NonNull
  public final PrSansW700TextView txtGetNow;

  @NonNull
  public final PrSansW400TextView txtOriginPrice;

  @NonNull
  public final PrSansW700TextView txtRegularTitle;

  @NonNull
  public final PrSansW700TextView txtThisDealTitle;

  @NonNull
  public final PrSansW400TextView txtUnlockTitle;

  @NonNull
  public final PrSansW400TextView txtWarningOfferExpired;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so an instance can only come from bind, which has already checked every child
   * reference for null.
   */
  private ActivityDsOneTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull PrSansW700ButtonView btnClaimThisDeal,
      @NonNull RippleView closeButton, @NonNull AppCompatImageView imgHeader,
      @NonNull AppCompatImageView imgOneTimeDeal, @NonNull RippleView privacyPolicyTextView,
      @NonNull PrSansW700TextView privacyPolicyView, @NonNull View regularContentView,
      @NonNull View regularView, @NonNull PrSansW700TextView subscriptionTermsView,
      @NonNull RippleView termAndConditionsTextView,
      @NonNull PrSansW700TextView termAndConditionsView, @NonNull PrSansW400TextView termTextView,
      @NonNull View thisDealContentView, @NonNull View thisDealView,
      @NonNull LinearLayout txtCenterOffer, @NonNull PrSansW400TextView txtCenterOffer1,
      @NonNull PrSansW400TextView txtCenterOffer2, @NonNull PrSansW400TextView txtCompareSaving,
      @NonNull PrSansW400TextView txtDealPrice, @NonNull PrSansW700TextView txtEqualTo,
      @NonNull PrSansW700TextView txtGetNow, @NonNull PrSansW400TextView txtOriginPrice,
      @NonNull PrSansW700TextView txtRegularTitle, @NonNull PrSansW700TextView txtThisDealTitle,
      @NonNull PrSansW400TextView txtUnlockTitle, @NonNull PrSansW400TextView txtWarningOfferExpired,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClaimThisDeal = btnClaimThisDeal;
    this.closeButton = closeButton;
    this.imgHeader = imgHeader;
    this.imgOneTimeDeal = imgOneTimeDeal;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.privacyPolicyView = privacyPolicyView;
    this.regularContentView = regularContentView;
    this.regularView = regularView;
    this.subscriptionTermsView = subscriptionTermsView;
    this.termAndConditionsTextView = termAndConditionsTextView;
    this.termAndConditionsView = termAndConditionsView;
    this.termTextView = termTextView;
    this.thisDealContentView = thisDealContentView;
    this.thisDealView = thisDealView;
    this.txtCenterOffer = txtCenterOffer;
    this.txtCenterOffer1 = txtCenterOffer1;
    this.txtCenterOffer2 = txtCenterOffer2;
    this.txtCompareSaving = txtCompareSaving;
    this.txtDealPrice = txtDealPrice;
    this.txtEqualTo = txtEqualTo;
    this.txtGetNow = txtGetNow;
    this.txtOriginPrice = txtOriginPrice;
    this.txtRegularTitle = txtRegularTitle;
    this.txtThisDealTitle = txtThisDealTitle;
    this.txtUnlockTitle = txtUnlockTitle;
    this.txtWarningOfferExpired = txtWarningOfferExpired;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no LayoutParams from a parent and
   * nothing is attached.
   */
  @NonNull
  public static ActivityDsOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root rather than the parent. The
    // parent is still given so that the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_ds_one_time, parent, false);
    // Adding here instead of through the inflater keeps root pointing at the inflated layout. With
    // attachToParent true and a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView; any other type fails with a ClassCastException at the
   * first cast, before any child lookup.
   */
  @NonNull
  public static ActivityDsOneTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the id that failed.
    missingId: {
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest one in this sequence wins.
      id = R.id.btnClaimThisDeal;
      // Searches below rootView for the id and returns null when no view carries it, which ends
      // the block.
      PrSansW700ButtonView btnClaimThisDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimThisDeal == null) {
        break missingId;
      }

      id = R.id.closeButton;
      RippleView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgOneTimeDeal;
      AppCompatImageView imgOneTimeDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgOneTimeDeal == null) {
        break missingId;
      }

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

      id = R.id.regularContentView;
      // Held as a plain View, so any view class in the layout satisfies this lookup.
      View regularContentView = ViewBindings.findChildViewById(rootView, id);
      if (regularContentView == null) {
        break missingId;
      }

      id = R.id.regularView;
      View regularView = ViewBindings.findChildViewById(rootView, id);
      if (regularView == null) {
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

      id = R.id.thisDealContentView;
      View thisDealContentView = ViewBindings.findChildViewById(rootView, id);
      if (thisDealContentView == null) {
        break missingId;
      }

      id = R.id.thisDealView;
      View thisDealView = ViewBindings.findChildViewById(rootView, id);
      if (thisDealView == null) {
        break missingId;
      }

      id = R.id.txtCenterOffer;
      // Typed as a LinearLayout, so a view of another class under this id would fail the cast here
      // rather than at use.
      LinearLayout txtCenterOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterOffer == null) {
        break missingId;
      }

      id = R.id.txtCenterOffer1;
      PrSansW400TextView txtCenterOffer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterOffer1 == null) {
        break missingId;
      }

      id = R.id.txtCenterOffer2;
      PrSansW400TextView txtCenterOffer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterOffer2 == null) {
        break missingId;
      }

      id = R.id.txtCompareSaving;
      PrSansW400TextView txtCompareSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareSaving == null) {
        break missingId;
      }

      id = R.id.txtDealPrice;
      PrSansW400TextView txtDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDealPrice == null) {
        break missingId;
      }

      id = R.id.txtEqualTo;
      PrSansW700TextView txtEqualTo = ViewBindings.findChildViewById(rootView, id);
      if (txtEqualTo == null) {
        break missingId;
      }

      id = R.id.txtGetNow;
      PrSansW700TextView txtGetNow = ViewBindings.findChildViewById(rootView, id);
      if (txtGetNow == null) {
        break missingId;
      }

      id = R.id.txtOriginPrice;
      PrSansW400TextView txtOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginPrice == null) {
        break missingId;
      }

      id = R.id.txtRegularTitle;
      PrSansW700TextView txtRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRegularTitle == null) {
        break missingId;
      }

      id = R.id.txtThisDealTitle;
      PrSansW700TextView txtThisDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtThisDealTitle == null) {
        break missingId;
      }

      id = R.id.txtUnlockTitle;
      PrSansW400TextView txtUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlockTitle == null) {
        break missingId;
      }

      id = R.id.txtWarningOfferExpired;
      PrSansW400TextView txtWarningOfferExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningOfferExpired == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is passed twice, once as the binding root
      // and once as bottomSheet.
      return new ActivityDsOneTimeBinding((NestedScrollView) rootView, bottomSheet,
          btnClaimThisDeal, closeButton, imgHeader, imgOneTimeDeal, privacyPolicyTextView,
          privacyPolicyView, regularContentView, regularView, subscriptionTermsView,
          termAndConditionsTextView, termAndConditionsView, termTextView, thisDealContentView,
          thisDealView, txtCenterOffer, txtCenterOffer1, txtCenterOffer2, txtCompareSaving,
          txtDealPrice, txtEqualTo, txtGetNow, txtOriginPrice, txtRegularTitle, txtThisDealTitle,
          txtUnlockTitle, txtWarningOfferExpired, viewCenter);
    }
    // Turns the numeric id left by the break into its full resource name, so the message reads as
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never hold a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
