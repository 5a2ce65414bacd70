/*
 * Gives typed access to the item_gallery layout: a ConstraintLayout root holding an image and two
 * text views. The inflate overloads create the view tree and pass its root to bind. bind finds the
 * three children by id, throws naming the first one missing, and otherwise wraps them with the
 * root.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imvContent;

  @NonNull
  public final PrSansW700TextView tvTitle;

  @NonNull
  public final PrSansW700TextView tvTotal;

  /**
   * Private; bind calls it only once all three lookups have succeeded.
   */
  private ItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvContent, @NonNull PrSansW700TextView tvTitle,
      @NonNull PrSansW700TextView tvTotal) {
    this.rootView = rootView;
    this.imvContent = imvContent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView call below, while the parent still shapes the layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in order imvContent, tvTitle, tvTotal. If both text views are missing, id is
    // R.id.tvTitle when the block is left, so only tvTitle is named.
    missingId: {
      id = R.id.imvContent;
      ShapeableImageView imvContent = ViewBindings.findChildViewById(rootView, id);
      if (imvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      PrSansW700TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      PrSansW700TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemGalleryBinding((ConstraintLayout) rootView, imvContent, tvTitle, tvTotal);
    }
    // Reached only through a break; the id's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
