/*
 * Gives typed access to the five required child views of the item_native_ads layout, whose root
 * must be a NativeAdView. Callers either inflate, which creates the tree and hands its root to
 * bind, or call bind directly on an existing tree. bind checks the children in a fixed order and
 * throws on the first missing one instead of returning a partial holder.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The view fields are public and final, while the root stays private and is reached only through
 * getRoot.
 */
public final class ItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton nativeAdsAction;

  @NonNull
  public final PrSansW700TextView nativeAdsContent;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final MediaView nativeAdsImg;

  @NonNull
  public final PrSansW700TextView nativeAdsTitle;

  private ItemNativeAdsBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton nativeAdsAction, @NonNull PrSansW700TextView nativeAdsContent,
      @NonNull ShapeableImageView nativeAdsIcon, @NonNull MediaView nativeAdsImg,
      @NonNull PrSansW700TextView nativeAdsTitle) {
    this.rootView = rootView;
    this.nativeAdsAction = nativeAdsAction;
    this.nativeAdsContent = nativeAdsContent;
    this.nativeAdsIcon = nativeAdsIcon;
    this.nativeAdsImg = nativeAdsImg;
    this.nativeAdsTitle = nativeAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached; the caller can add getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root rather than
    // parent, which is what bind and its NativeAdView cast expect.
    View root = inflater.inflate(R.layout.item_native_ads, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nativeAdsAction;
      // findChildViewById searches within rootView and returns null rather than throwing when the
      // id is absent, which is what the null check below relies on.
      AppCompatButton nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsAction == null) {
        break missingId;
      }

      id = R.id.nativeAdsContent;
      PrSansW700TextView nativeAdsContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContent == null) {
        break missingId;
      }

      id = R.id.nativeAdsIcon;
      ShapeableImageView nativeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdsImg;
      MediaView nativeAdsImg = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsImg == null) {
        break missingId;
      }

      id = R.id.nativeAdsTitle;
      PrSansW700TextView nativeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null, so the constructor never receives a
      // null view.
      return new ItemNativeAdsBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsContent,
          nativeAdsIcon, nativeAdsImg, nativeAdsTitle);
    }
    // Example: if only nativeAdsTitle is absent, four lookups succeed, id ends as
    // R.id.nativeAdsTitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
