/*
 * Gives typed access to the views of the content_ds_b_store layout; its fields, lookup order and
 * failure handling match ContentDsAStoreBinding, and only the layout it inflates differs. inflate
 * adds the layout's views under a required parent and then binds against that parent, while bind
 * can be used alone on a view that already holds them. bind resolves thirteen views one by one,
 * stops at the first absent id, and otherwise passes all of them, including a nested
 * LayoutTermPolicyBinding, to the private constructor.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;
import ai.fenribex.universalremoteandroid.customviews.timerview.TimerView;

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

public final class ContentDsBStoreBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view bind received, so getRoot does not
   * necessarily return a view created from content_ds_b_store itself.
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
  public final TimerView dsCountdownTimer;

  @NonNull
  public final PrSansW700TextView dsTitle;

  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * Typed as a binding instead of a View, so callers go through layoutTermPolicy's own fields to
   * reach the views inside that container.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final PrSansW700TextView textGradientView;

  @NonNull
  public final PrSansW400TextView txtTrialOfferTitle;

  @NonNull
  public final PrSansW700TextView txtTrialOfferValue;

  /**
   * Only bind calls this constructor, and only after each view reference has passed its null
   * check.
   */
  private ContentDsBStoreBinding(@NonNull View rootView, @NonNull NestedScrollView bottomSheet,
      @NonNull RippleView closeButton, @NonNull PrSansW700TextView continueVersionTxt,
      @NonNull TimerView dsCountdownTimer, @NonNull PrSansW700TextView dsTitle,
      @NonNull View gradientView, @NonNull AppCompatImageView imgHeader,
      @NonNull LayoutTermPolicyBinding layoutTermPolicy, @NonNull RecyclerView rvDirectStore,
      @NonNull RecyclerView rvDirectStoreBenefit, @NonNull PrSansW700TextView textGradientView,
      @NonNull PrSansW400TextView txtTrialOfferTitle, @NonNull PrSansW700TextView txtTrialOfferValue) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.continueVersionTxt = continueVersionTxt;
    this.dsCountdownTimer = dsCountdownTimer;
    this.dsTitle = dsTitle;
    this.gradientView = gradientView;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.textGradientView = textGradientView;
    this.txtTrialOfferTitle = txtTrialOfferTitle;
    this.txtTrialOfferValue = txtTrialOfferValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDsBStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations alone do not stop a null argument at runtime, so this explicit check gives a
    // clear error before inflate or bind could fail on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the new views to parent and returns
    // parent itself; bind(parent) then searches those freshly attached descendants.
    inflater.inflate(R.layout.content_ds_b_store, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentDsBStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each break jumps past the return to the error path below; id keeps the value of the lookup
    // that failed, which is what the message reports.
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

      id = R.id.dsCountdownTimer;
      TimerView dsCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (dsCountdownTimer == null) {
        break missingId;
      }

      id = R.id.dsTitle;
      PrSansW700TextView dsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsTitle == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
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
      // Only the term-policy container's presence is verified by this method; resolving that
      // container's inner views is left to LayoutTermPolicyBinding.bind.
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

      id = R.id.textGradientView;
      PrSansW700TextView textGradientView = ViewBindings.findChildViewById(rootView, id);
      if (textGradientView == null) {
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

      return new ContentDsBStoreBinding(rootView, bottomSheet, closeButton, continueVersionTxt,
          dsCountdownTimer, dsTitle, gradientView, imgHeader, binding_layoutTermPolicy,
          rvDirectStore, rvDirectStoreBenefit, textGradientView, txtTrialOfferTitle,
          txtTrialOfferValue);
    }
    // Say dsCountdownTimer is missing: the earlier lookups for bottom_sheet through
    // continueVersionTxt pass, the break leaves id as R.id.dsCountdownTimer, and the thrown
    // message ends in its package:id/dsCountdownTimer name. Lookups after the failing one are
    // skipped, so several missing views show up one at a time across runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
