/*
 * Declares the binding for fragment_native_ads, whose one named child is the nativeAdsContainer
 * FrameLayout. Callers get an instance through inflate, which builds the layout, or through bind,
 * which wraps an existing root view. The non-deprecated forms supply DataBindingUtil's default
 * component and hand off to the deprecated ones, which pass R.layout.fragment_native_ads to the
 * base class helpers.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNativeAdsBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view the layout identifies as
   * nativeAdsContainer, so it stays the same view for the binding's lifetime.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  protected FragmentNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNativeAdsBinding>inflateInternal(inflater, R.layout.fragment_native_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout stays detached and the caller must add its root
    // view.
    return ViewDataBinding.<FragmentNativeAdsBinding>inflateInternal(inflater, R.layout.fragment_native_ads, null, false, component);
  }

  public static FragmentNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNativeAdsBinding)bind(component, view, R.layout.fragment_native_ads);
  }
}
