package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract binding for fragment_devices; the generated Impl supplies the view references.
 */
public abstract class FragmentDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final FrameLayout deviceRootView;

  @NonNull
  public final DevicesEmptyViewBinding emptyDevicesView;

  @NonNull
  public final LottieAnimationView searchAnimationView;

  /**
   * Nullable because searchingDevicesView exists only in some layout configurations; callers must
   * check for null before using it.
   */
  @Nullable
  public final DevicesSearchViewBinding searchingDevicesView;

  protected FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnRefresh, FrameLayout deviceRootView,
      DevicesEmptyViewBinding emptyDevicesView, LottieAnimationView searchAnimationView,
      DevicesSearchViewBinding searchingDevicesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.deviceRootView = deviceRootView;
    this.emptyDevicesView = emptyDevicesView;
    this.searchAnimationView = searchAnimationView;
    this.searchingDevicesView = searchingDevicesView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; it is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding, use {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)} (LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding, use {@link #inflate(LayoutInflater)
   * (LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the layout params of the root view are not resolved
    // against any container.
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
  }

  public static FragmentDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from fragment_devices, because the layout id has to
    // match.
    return (FragmentDevicesBinding)bind(component, view, R.layout.fragment_devices);
  }
}
