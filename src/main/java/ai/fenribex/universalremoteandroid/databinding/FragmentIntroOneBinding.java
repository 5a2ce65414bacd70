/*
 * Typed entry point for the fragment_intro_one layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each with
 * R.layout.fragment_intro_one, and the result is returned as this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and the deprecated ones take it from the
 * caller.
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

public abstract class FragmentIntroOneBinding extends ViewDataBinding {
  /**
   * _localFieldCount sets how many observable fields the superclass tracks.
   * FragmentIntroOneBindingImpl passes 0.
   */
  protected FragmentIntroOneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroOneBinding>inflateInternal(inflater, R.layout.fragment_intro_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so no container layout params apply.
    return ViewDataBinding.<FragmentIntroOneBinding>inflateInternal(inflater, R.layout.fragment_intro_one, null, false, component);
  }

  public static FragmentIntroOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from fragment_intro_one.
    return (FragmentIntroOneBinding)bind(component, view, R.layout.fragment_intro_one);
  }
}
