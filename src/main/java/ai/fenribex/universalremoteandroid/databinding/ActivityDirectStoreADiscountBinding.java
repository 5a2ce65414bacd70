/*
 * Creates the data binding for the activity_direct_store_a_discount layout, either by inflating
 * that layout or by attaching to a view already inflated from it. Every overload narrows to
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * argument supply DataBindingUtil's default component. This class declares no views or variables
 * of its own.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDirectStoreADiscountBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields the subclass will track.
   */
  protected ActivityDirectStoreADiscountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDirectStoreADiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDirectStoreADiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class, and attachToRoot decides whether the new
    // tree is added under root.
    return ViewDataBinding.<ActivityDirectStoreADiscountBinding>inflateInternal(inflater, R.layout.activity_direct_store_a_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectStoreADiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDirectStoreADiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached, with no parent, so the caller is responsible for attaching the root.
    return ViewDataBinding.<ActivityDirectStoreADiscountBinding>inflateInternal(inflater, R.layout.activity_direct_store_a_discount, null, false, component);
  }

  public static ActivityDirectStoreADiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirectStoreADiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (ActivityDirectStoreADiscountBinding)bind(component, view, R.layout.activity_direct_store_a_discount);
  }
}
