/*
 * Wraps the first pairing screen layout: a close icon, an allow image, a native-ads FrameLayout
 * and two text views, with the ConstraintLayout root. inflate loads
 * R.layout.layout_pairing_first_screen, optionally adds the root to a parent, and always ends in
 * bind. bind resolves the five children in a fixed order. It builds the holder only when every
 * lookup succeeds and otherwise throws with the first missing id. All references are final, so one
 * instance stays tied to the view tree it was bound to.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPairingFirstScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClosePairing;

  @NonNull
  public final AppCompatImageView imgAllow;

  /**
   * Typed as FrameLayout rather than View, so it can take child views through addView without a
   * cast.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final PrSansW700TextView txtGuildDevicePair;

  @NonNull
  public final PrSansW400TextView txtPairingMsg;

  private LayoutPairingFirstScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icClosePairing, @NonNull AppCompatImageView imgAllow,
      @NonNull FrameLayout nativeAdsContainer, @NonNull PrSansW700TextView txtGuildDevicePair,
      @NonNull PrSansW400TextView txtPairingMsg) {
    this.rootView = rootView;
    this.icClosePairing = icClosePairing;
    this.imgAllow = imgAllow;
    this.nativeAdsContainer = nativeAdsContainer;
    this.txtGuildDevicePair = txtGuildDevicePair;
    this.txtPairingMsg = txtPairingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairingFirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and its XML layout_
    // attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairingFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the return value is the inflated root itself; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_pairing_first_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairingFirstScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order: close icon, allow image, ads container, title, message. If, for
    // example, both imgAllow and txtPairingMsg are absent, only imgAllow is reported, because the
    // break happens at the first null.
    missingId: {
      id = R.id.icClosePairing;
      AppCompatImageView icClosePairing = ViewBindings.findChildViewById(rootView, id);
      if (icClosePairing == null) {
        break missingId;
      }

      id = R.id.imgAllow;
      AppCompatImageView imgAllow = ViewBindings.findChildViewById(rootView, id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.nativeAdsContainer;
      FrameLayout nativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContainer == null) {
        break missingId;
      }

      id = R.id.txtGuildDevicePair;
      PrSansW700TextView txtGuildDevicePair = ViewBindings.findChildViewById(rootView, id);
      if (txtGuildDevicePair == null) {
        break missingId;
      }

      id = R.id.txtPairingMsg;
      PrSansW400TextView txtPairingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtPairingMsg == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root must also be a
      // ConstraintLayout or the cast throws.
      return new LayoutPairingFirstScreenBinding((ConstraintLayout) rootView, icClosePairing,
          imgAllow, nativeAdsContainer, txtGuildDevicePair, txtPairingMsg);
    }
    // Resolves the recorded int id to its resource name for the exception text; id always holds
    // the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
