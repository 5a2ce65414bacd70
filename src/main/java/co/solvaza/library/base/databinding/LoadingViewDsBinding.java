/*
 * Binds the loading_view_ds layout to typed fields: a close ImageView, a background view, a
 * SpinKitView and the RelativeLayout root. inflate creates the views and delegates to bind, which
 * checks each child in order and throws naming the first missing one. The root is exposed twice,
 * through getRoot and through layout_2.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class LoadingViewDsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View imgBackground;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final SpinKitView spinKit;

  private LoadingViewDsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull View imgBackground, @NonNull RelativeLayout layout_2, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBackground = imgBackground;
    this.layout_2 = layout_2;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewDsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_background;
      View imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // No id is set or checked for this step because the root cannot be missing. A root that is
      // not a RelativeLayout throws ClassCastException here, before spin_kit is looked up.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new LoadingViewDsBinding((RelativeLayout) rootView, btnClose, imgBackground, layout_2,
          spinKit);
    }
    // Reached only after a break, with id holding btn_close, img_background or spin_kit, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
