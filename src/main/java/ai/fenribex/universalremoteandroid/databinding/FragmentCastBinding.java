/*
 * Gives typed access to the seven views of the fragment_cast layout, covering the casting area,
 * the not-connected area and an ad container, together with static factories for inflating or
 * binding that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated versions that pass
 * R.layout.fragment_cast to ViewDataBinding. The library then constructs the concrete subclass,
 * which supplies each view to the constructor here.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCastBinding extends ViewDataBinding {
  @NonNull
  public final PrSansW700TextView btnConnect;

  @NonNull
  public final LinearLayoutCompat llCastPhoto;

  @NonNull
  public final LinearLayoutCompat llCastVideo;

  /**
   * Despite its prefix, this field is a NestedScrollView, not a LinearLayoutCompat, so code that
   * uses it must treat it as a scroll container.
   */
  @NonNull
  public final NestedScrollView llCasting;

  @NonNull
  public final LinearLayoutCompat llMirroring;

  @NonNull
  public final LinearLayoutCompat llNotConnected;

  /**
   * A plain FrameLayout used as a host; the binding only exposes it and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  /**
   * Every view is assigned exactly once here, and the fields are final, so a new layout shape
   * means a new binding rather than swapping views.
   */
  protected FragmentCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrSansW700TextView btnConnect, LinearLayoutCompat llCastPhoto, LinearLayoutCompat llCastVideo,
      NestedScrollView llCasting, LinearLayoutCompat llMirroring, LinearLayoutCompat llNotConnected,
      FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.llCastPhoto = llCastPhoto;
    this.llCastVideo = llCastVideo;
    this.llCasting = llCasting;
    this.llMirroring = llMirroring;
    this.llNotConnected = llNotConnected;
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters; when it is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentCastBinding>inflateInternal(inflater, R.layout.fragment_cast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<FragmentCastBinding>inflateInternal(inflater, R.layout.fragment_cast, null, false, component);
  }

  public static FragmentCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_cast; the library finds or
    // builds the binding keyed by that layout id.
    return (FragmentCastBinding)bind(component, view, R.layout.fragment_cast);
  }
}
