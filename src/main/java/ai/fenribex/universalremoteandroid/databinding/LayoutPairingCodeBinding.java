/*
 * Wraps the layout_pairing_code layout, a ConstraintLayout with cancel and OK buttons, a code
 * input field, an image, a FrameLayout container and three text views, in a holder of typed
 * references. inflate builds the tree, optionally attaches it to a parent, and passes the root to
 * bind. bind checks eight required children one after another and either returns a holder with all
 * of them or throws NullPointerException naming the first absent id. The fields never change after
 * construction, so a holder stays tied to one view tree.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700ButtonView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700EditTextView;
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

public final class LayoutPairingCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrSansW700ButtonView btnPairCancel;

  @NonNull
  public final PrSansW700ButtonView btnPairOK;

  @NonNull
  public final PrSansW700EditTextView edPairingCode;

  @NonNull
  public final AppCompatImageView imgTvPhone;

  /**
   * Held as a plain FrameLayout; bind only checks that it exists, not what it contains.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final PrSansW700TextView txtDeviceName;

  @NonNull
  public final PrSansW400TextView txtDeviceTitle;

  @NonNull
  public final PrSansW400TextView txtPairingCodeTitle;

  private LayoutPairingCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrSansW700ButtonView btnPairCancel, @NonNull PrSansW700ButtonView btnPairOK,
      @NonNull PrSansW700EditTextView edPairingCode, @NonNull AppCompatImageView imgTvPhone,
      @NonNull FrameLayout nativeAdsContainer, @NonNull PrSansW700TextView txtDeviceName,
      @NonNull PrSansW400TextView txtDeviceTitle, @NonNull PrSansW400TextView txtPairingCodeTitle) {
    this.rootView = rootView;
    this.btnPairCancel = btnPairCancel;
    this.btnPairOK = btnPairOK;
    this.edPairingCode = edPairingCode;
    this.imgTvPhone = imgTvPhone;
    this.nativeAdsContainer = nativeAdsContainer;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceTitle = txtDeviceTitle;
    this.txtPairingCodeTitle = txtPairingCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, comes back to be cast and
    // bound.
    View root = inflater.inflate(R.layout.layout_pairing_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairingCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: both buttons, the input, the image, the container, then the
      // three texts; the first null decides the reported id.
      id = R.id.btnPairCancel;
      PrSansW700ButtonView btnPairCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairCancel == null) {
        break missingId;
      }

      id = R.id.btnPairOK;
      PrSansW700ButtonView btnPairOK = ViewBindings.findChildViewById(rootView, id);
      if (btnPairOK == null) {
        break missingId;
      }

      id = R.id.edPairingCode;
      PrSansW700EditTextView edPairingCode = ViewBindings.findChildViewById(rootView, id);
      if (edPairingCode == null) {
        break missingId;
      }

      id = R.id.imgTvPhone;
      AppCompatImageView imgTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgTvPhone == null) {
        break missingId;
      }

      id = R.id.nativeAdsContainer;
      // findChildViewById returns null when no view has this id; a view with this id but another
      // type makes the assignment throw ClassCastException instead.
      FrameLayout nativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContainer == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      PrSansW700TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtDeviceTitle;
      PrSansW400TextView txtDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceTitle == null) {
        break missingId;
      }

      id = R.id.txtPairingCodeTitle;
      PrSansW400TextView txtPairingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPairingCodeTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all eight children were found.
      return new LayoutPairingCodeBinding((ConstraintLayout) rootView, btnPairCancel, btnPairOK,
          edPairingCode, imgTvPhone, nativeAdsContainer, txtDeviceName, txtDeviceTitle,
          txtPairingCodeTitle);
    }
    // Example: if every view but txtDeviceTitle is present, six lookups pass, id holds
    // R.id.txtDeviceTitle, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
