/*
 * Declares the typed view fields and view-model slot of the data-binding class for
 * controller_layout, and leaves setViewModel to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both with
 * the controller_layout id. The shorter overloads fill in DataBindingUtil's default component. The
 * constructor sets the nine view fields once, while mViewModel is read through getViewModel and
 * assigned only through the subclass's setViewModel.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ControllerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowDownBtn;

  @NonNull
  public final AppCompatImageView arrowLeftBtn;

  @NonNull
  public final AppCompatImageView arrowOkBtn;

  @NonNull
  public final AppCompatImageView arrowRightBtn;

  @NonNull
  public final AppCompatImageView arrowUpBtn;

  @NonNull
  public final FrameLayout controllersLayout;

  @NonNull
  public final FrameLayout flTouchAndDrag;

  @NonNull
  public final Guideline guideController;

  @NonNull
  public final ShapeableImageView touchDragLayout;

  @Bindable
  protected MainViewModel mViewModel;

  protected ControllerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowDownBtn, AppCompatImageView arrowLeftBtn,
      AppCompatImageView arrowOkBtn, AppCompatImageView arrowRightBtn,
      AppCompatImageView arrowUpBtn, FrameLayout controllersLayout, FrameLayout flTouchAndDrag,
      Guideline guideController, ShapeableImageView touchDragLayout) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged; this
    // constructor stores the view references as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownBtn = arrowDownBtn;
    this.arrowLeftBtn = arrowLeftBtn;
    this.arrowOkBtn = arrowOkBtn;
    this.arrowRightBtn = arrowRightBtn;
    this.arrowUpBtn = arrowUpBtn;
    this.controllersLayout = controllersLayout;
    this.flTouchAndDrag = flTouchAndDrag;
    this.guideController = guideController;
    this.touchDragLayout = touchDragLayout;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null or attachToRoot is false, as in the overload below, the returned binding's
    // root is not added to any parent, and the caller must attach it.
    return ViewDataBinding.<ControllerLayoutBinding>inflateInternal(inflater, R.layout.controller_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerLayoutBinding>inflateInternal(inflater, R.layout.controller_layout, null, false, component);
  }

  public static ControllerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from controller_layout; passing that layout id lets
    // ViewDataBinding pick the binding class that matches it.
    return (ControllerLayoutBinding)bind(component, view, R.layout.controller_layout);
  }
}
