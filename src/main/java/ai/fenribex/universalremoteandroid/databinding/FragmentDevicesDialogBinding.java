package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for fragment_devices_dialog. It gives typed access to the views and has no data
 * variables.
 */
public abstract class FragmentDevicesDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final LinearLayoutCompat deviceRootView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final LottieAnimationView imgFounding;

  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final AppCompatImageView ivDropShadow;

  @NonNull
  public final LinearLayoutCompat llRefresh;

  @NonNull
  public final LinearLayoutCompat noConnectedDeviceView;

  @NonNull
  public final PrSansW700TextView tvNotFoundContent;

  @NonNull
  public final PrSansW700TextView txtTitle;

  /**
   * Each argument is one view from the inflated layout, in a fixed order. A subclass must pass
   * them in this same order, because neighbouring parameters share a type and a swap would still
   * compile.
   */
  protected FragmentDevicesDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adsContainer, AppCompatImageView btnRefresh,
      LinearLayoutCompat deviceRootView, ConstraintLayout headerView,
      LottieAnimationView imgFounding, AppCompatImageView imgNotFound,
      AppCompatImageView ivDropShadow, LinearLayoutCompat llRefresh,
      LinearLayoutCompat noConnectedDeviceView, PrSansW700TextView tvNotFoundContent,
      PrSansW700TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.btnRefresh = btnRefresh;
    this.deviceRootView = deviceRootView;
    this.headerView = headerView;
    this.imgFounding = imgFounding;
    this.imgNotFound = imgNotFound;
    this.ivDropShadow = ivDropShadow;
    this.llRefresh = llRefresh;
    this.noConnectedDeviceView = noConnectedDeviceView;
    this.tvNotFoundContent = tvNotFoundContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent that was registered globally, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding, use {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)} (LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesDialogBinding>inflateInternal(inflater, R.layout.fragment_devices_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding, use {@link #inflate(LayoutInflater)
   * (LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent, so the caller must add it to a container.
    return ViewDataBinding.<FragmentDevicesDialogBinding>inflateInternal(inflater, R.layout.fragment_devices_dialog, null, false, component);
  }

  public static FragmentDevicesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDevicesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from fragment_devices_dialog.
    return (FragmentDevicesDialogBinding)bind(component, view, R.layout.fragment_devices_dialog);
  }
}
