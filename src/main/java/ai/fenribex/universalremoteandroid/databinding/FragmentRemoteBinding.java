/*
 * Declares the binding for fragment_remote. It exposes back and home image buttons, a
 * CircleIndicator, a ViewPager2, the binding of an included controller layout and a MainViewModel
 * variable. The concrete subclass passes these in through the protected constructor and implements
 * setViewModel. Callers obtain instances through inflate or bind, whose default-component
 * overloads forward to deprecated ones that pass R.layout.fragment_remote to ViewDataBinding.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.CircleIndicator;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentRemoteBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * Unlike the view fields, this holds a nested ControllerLayoutBinding for the included layout,
   * so that layout's own views are reached through it.
   */
  @NonNull
  public final ControllerLayoutBinding controllers;

  @NonNull
  public final ShapeableImageView homeBtn;

  @NonNull
  public final ViewPager2 remoteViewPager;

  /**
   * Null until a model is supplied through setViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Parameter order matches the mapped slots 1 to 5 that the concrete constructor casts.
   */
  protected FragmentRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView backBtn, CircleIndicator circleIndicator, ControllerLayoutBinding controllers, ShapeableImageView homeBtn, ViewPager2 remoteViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.circleIndicator = circleIndicator;
    this.controllers = controllers;
    this.homeBtn = homeBtn;
    this.remoteViewPager = remoteViewPager;
  }

  /**
   * The concrete binding implements this, and setVariable routes the viewModel id to it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, R.layout.fragment_remote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, R.layout.fragment_remote, null, false, component);
  }

  public static FragmentRemoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for view.
    return (FragmentRemoteBinding)bind(component, view, R.layout.fragment_remote);
  }
}
