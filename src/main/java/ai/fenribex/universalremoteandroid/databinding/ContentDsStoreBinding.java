/*
 * Binds the content_ds_store layout to typed fields. It uses the same inflate-into-parent and bind
 * flow as the A and B store bindings, but resolves ten views: it has no countdown timer, title or
 * gradient views, and adds txtPremiumUpgrade. inflate requires a parent, attaches the layout's
 * views to it and binds against that parent. bind checks each required id in order and throws on
 * the first one it cannot find, so a constructed instance always has every field filled.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

public final class ContentDsStoreBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final RippleView closeButton;

  @NonNull
  public final PrSansW700TextView continueVersionTxt;

  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * A nested binding, so the views inside the term-policy container are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final PrSansW700TextView txtPremiumUpgrade;

  @NonNull
  public final PrSansW400TextView txtTrialOfferTitle;

  @NonNull
  public final PrSansW700TextView txtTrialOfferValue;

  /**
   * Reachable only through bind, which null-checks every view before calling it.
   */
  private ContentDsStoreBinding(@NonNull View rootView, @NonNull NestedScrollView bottomSheet,
      @NonNull RippleView closeButton, @NonNull PrSansW700TextView continueVersionTxt,
      @NonNull AppCompatImageView imgHeader, @NonNull LayoutTermPolicyBinding layoutTermPolicy,
      @NonNull RecyclerView rvDirectStore, @NonNull RecyclerView rvDirectStoreBenefit,
      @NonNull PrSansW700TextView txtPremiumUpgrade, @NonNull PrSansW400TextView txtTrialOfferTitle,
      @NonNull PrSansW700TextView txtTrialOfferValue) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.continueVersionTxt = continueVersionTxt;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtPremiumUpgrade = txtPremiumUpgrade;
    this.txtTrialOfferTitle = txtTrialOfferTitle;
    this.txtTrialOfferValue = txtTrialOfferValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since @NonNull is not checked at runtime and the
    // layout needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to a non-null parent makes inflate return parent, so bind(parent) resolves the
    // views under it.
    inflater.inflate(R.layout.content_ds_store, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentDsStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The first lookup that returns null breaks out with id still holding the failing id; falling
    // through to the return means all ten views exist.
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeButton;
      RippleView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueVersionTxt;
      PrSansW700TextView continueVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueVersionTxt == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layoutTermPolicy;
      View layoutTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermPolicy == null) {
        break missingId;
      }
      // Only the container's existence is checked here; LayoutTermPolicyBinding.bind does the
      // lookups inside it.
      LayoutTermPolicyBinding binding_layoutTermPolicy = LayoutTermPolicyBinding.bind(layoutTermPolicy);

      id = R.id.rvDirectStore;
      RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStore == null) {
        break missingId;
      }

      id = R.id.rvDirectStoreBenefit;
      RecyclerView rvDirectStoreBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStoreBenefit == null) {
        break missingId;
      }

      id = R.id.txtPremiumUpgrade;
      PrSansW700TextView txtPremiumUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumUpgrade == null) {
        break missingId;
      }

      id = R.id.txtTrialOfferTitle;
      PrSansW400TextView txtTrialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialOfferTitle == null) {
        break missingId;
      }

      id = R.id.txtTrialOfferValue;
      PrSansW700TextView txtTrialOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialOfferValue == null) {
        break missingId;
      }

      return new ContentDsStoreBinding(rootView, bottomSheet, closeButton, continueVersionTxt,
          imgHeader, binding_layoutTermPolicy, rvDirectStore, rvDirectStoreBenefit,
          txtPremiumUpgrade, txtTrialOfferTitle, txtTrialOfferValue);
    }
    // For example, a layout lacking txtPremiumUpgrade gets past imgHeader, rvDirectStore and the
    // rest before it, then throws with that id's package:id/txtPremiumUpgrade name. Later views
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
