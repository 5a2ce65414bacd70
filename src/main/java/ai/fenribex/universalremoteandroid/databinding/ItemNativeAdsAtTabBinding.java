/*
 * Gives typed access to the views of the item_native_ads_at_tab layout. The inflate overloads
 * build the layout's view tree, optionally add it to a parent, and pass the tree's root to bind.
 * bind looks up five required children by id in a fixed order and either returns a holder over
 * them or throws naming the first one absent. The root must be a NativeAdView, because bind casts
 * it to that type and getRoot returns it unchanged.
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
 * Instances come only from bind through the private constructor, so each field is non-null
 * whenever a holder exists, and each stays tied to the same view.
 */
public final class ItemNativeAdsAtTabBinding implements ViewBinding {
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

  private ItemNativeAdsAtTabBinding(@NonNull NativeAdView rootView,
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
  public static ItemNativeAdsAtTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsAtTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the parent's type while
    // still returning the layout's own root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_native_ads_at_tab, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsAtTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nativeAdsAction;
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

      // If the root is not a NativeAdView this cast throws ClassCastException, even though all
      // five children were found.
      return new ItemNativeAdsAtTabBinding((NativeAdView) rootView, nativeAdsAction,
          nativeAdsContent, nativeAdsIcon, nativeAdsImg, nativeAdsTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name; for a layout
    // lacking nativeAdsIcon, the action and content lookups succeed and the message names the
    // icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
