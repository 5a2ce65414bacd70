/*
 * View binding for a dialog layout rooted in a LinearLayoutCompat with a text button and an image.
 * inflate builds the view tree, and bind finds both children by id or throws a
 * NullPointerException naming the first missing one.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW500TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAskThirdPartyPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PrSansW500TextView btnOsOkGotIt;

  @NonNull
  public final AppCompatImageView imgGuildPermission;

  private DialogAskThirdPartyPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PrSansW500TextView btnOsOkGotIt, @NonNull AppCompatImageView imgGuildPermission) {
    this.rootView = rootView;
    this.btnOsOkGotIt = btnOsOkGotIt;
    this.imgGuildPermission = imgGuildPermission;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskThirdPartyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskThirdPartyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; the parent only supplies
    // layout parameters, and the view is added to it below when asked.
    View root = inflater.inflate(R.layout.dialog_ask_third_party_permission, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskThirdPartyPermissionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first miss, leaving id set to the failing id for the
    // message after the block.
    missingId: {
      id = R.id.btn_os_ok_got_it;
      PrSansW500TextView btnOsOkGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnOsOkGotIt == null) {
        break missingId;
      }

      id = R.id.img_guild_permission;
      AppCompatImageView imgGuildPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgGuildPermission == null) {
        break missingId;
      }

      // Reaching this line means both children were found; rootView must still be a
      // LinearLayoutCompat for the cast to hold.
      return new DialogAskThirdPartyPermissionBinding((LinearLayoutCompat) rootView, btnOsOkGotIt,
          imgGuildPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
