/*
 * Declares the binding for fragment_onboard_v1_direct_store, a layout with no named views and no
 * variables, so the class adds only factory methods to the root view. inflate builds the layout
 * and bind wraps an existing root. The shorter overloads read DataBindingUtil's default component
 * and delegate to the deprecated ones, which name the layout resource.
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

public abstract class FragmentOnboardV1DirectStoreBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * may track.
   */
  protected FragmentOnboardV1DirectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only the source of layout
    // parameters.
    return ViewDataBinding.<FragmentOnboardV1DirectStoreBinding>inflateInternal(inflater, R.layout.fragment_onboard_v1_direct_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardV1DirectStoreBinding>inflateInternal(inflater, R.layout.fragment_onboard_v1_direct_store, null, false, component);
  }

  public static FragmentOnboardV1DirectStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardV1DirectStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout, since the layout id selects which binding class is
    // built.
    return (FragmentOnboardV1DirectStoreBinding)bind(component, view, R.layout.fragment_onboard_v1_direct_store);
  }
}
