/*
 * Abstract data-binding base for the devices empty view layout, holding final references to its
 * image and its LinearLayoutCompat. The static inflate and bind overloads hand the layout id to
 * ViewDataBinding helpers, and the overloads without a component argument pass the default
 * component from DataBindingUtil.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DevicesEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final LinearLayoutCompat noConnectedDeviceView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the concrete
   * subclass tracks.
   */
  protected DevicesEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNotFound, LinearLayoutCompat noConnectedDeviceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotFound = imgNotFound;
    this.noConnectedDeviceView = noConnectedDeviceView;
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates devices_empty_view into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<DevicesEmptyViewBinding>inflateInternal(inflater, R.layout.devices_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the view is inflated without layout parameters from any
    // parent.
    return ViewDataBinding.<DevicesEmptyViewBinding>inflateInternal(inflater, R.layout.devices_empty_view, null, false, component);
  }

  public static DevicesEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, looked up by the devices_empty_view layout id; the
    // result is cast to this type.
    return (DevicesEmptyViewBinding)bind(component, view, R.layout.devices_empty_view);
  }
}
