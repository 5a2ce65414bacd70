/*
 * Turns the pairing-failed screen layout into one object with typed references to its close icon
 * and three text views. Both inflate overloads load R.layout.layout_pairing_failed and pass the
 * root to bind. bind looks up each child by id, then stores the children and the root in final
 * fields. A layout missing any of the four ids fails the same way on either path.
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

public final class LayoutPairingFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClosePairing;

  @NonNull
  public final PrSansW700TextView txtErrorInfo;

  @NonNull
  public final PrSansW700TextView txtGuildDevicePair;

  @NonNull
  public final PrSansW400TextView txtPairingMsg;

  private LayoutPairingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icClosePairing, @NonNull PrSansW700TextView txtErrorInfo,
      @NonNull PrSansW700TextView txtGuildDevicePair, @NonNull PrSansW400TextView txtPairingMsg) {
    this.rootView = rootView;
    this.icClosePairing = icClosePairing;
    this.txtErrorInfo = txtErrorInfo;
    this.txtGuildDevicePair = txtGuildDevicePair;
    this.txtPairingMsg = txtPairingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ width and height attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_ attributes resolve against it, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pairing_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairingFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the failed lookup, so only the first absent
    // view in this order is reported. The label and the later String variable can share a name
    // because labels have their own namespace.
    missingId: {
      id = R.id.icClosePairing;
      AppCompatImageView icClosePairing = ViewBindings.findChildViewById(rootView, id);
      if (icClosePairing == null) {
        break missingId;
      }

      id = R.id.txtErrorInfo;
      PrSansW700TextView txtErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorInfo == null) {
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

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new LayoutPairingFailedBinding((ConstraintLayout) rootView, icClosePairing,
          txtErrorInfo, txtGuildDevicePair, txtPairingMsg);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
