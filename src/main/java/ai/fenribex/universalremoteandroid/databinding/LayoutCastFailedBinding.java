/*
 * Wraps the layout_cast_failed layout, a ConstraintLayout holding a close icon and three text
 * views, in a holder of typed references. The inflate overloads inflate detached, attach by hand
 * when asked, and pass the root to bind, which looks up the four children in declaration order. A
 * missing child stops the lookups and raises NullPointerException with that child's resource name,
 * so no holder is built with a null field.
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

public final class LayoutCastFailedBinding implements ViewBinding {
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

  private LayoutCastFailedBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the ConstraintLayout root; asking
    // the inflater to attach would return parent instead.
    View root = inflater.inflate(R.layout.layout_cast_failed, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // icClosePairing is checked first, so it is the id reported when several children are
      // missing.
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

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutCastFailedBinding((ConstraintLayout) rootView, icClosePairing, txtErrorInfo,
          txtGuildDevicePair, txtPairingMsg);
    }
    // For example, a layout with the close icon and txtErrorInfo but no txtGuildDevicePair breaks
    // out on the third lookup and the message names txtGuildDevicePair's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
