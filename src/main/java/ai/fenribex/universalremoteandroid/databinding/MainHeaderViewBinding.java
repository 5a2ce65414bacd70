/*
 * Declares the data-binding base type for the main header layout, with three buttons and a
 * MainViewModel variable. Concrete behaviour, such as setViewModel and the work done on rebind, is
 * left to a subclass. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.main_header_view. Both bind overloads end in ViewDataBinding.bind with the same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Subclasses receive the three views from their mapped bindings array and pass them up through the
 * constructor.
 */
public abstract class MainHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView premiumBtn;

  @NonNull
  public final ShapeableImageView scanDeviceBtn;

  @NonNull
  public final ShapeableImageView toggleHapticBtn;

  /**
   * Holds the current view model; it is written by the subclass's setViewModel and read back by
   * getViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected MainHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView premiumBtn, ShapeableImageView scanDeviceBtn,
      ShapeableImageView toggleHapticBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumBtn = premiumBtn;
    this.scanDeviceBtn = scanDeviceBtn;
    this.toggleHapticBtn = toggleHapticBtn;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default data-binding component is passed, so any adapters it supplies apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_header_view and returns the binding it creates for that
    // layout, cast to this type.
    return ViewDataBinding.<MainHeaderViewBinding>inflateInternal(inflater, R.layout.main_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainHeaderViewBinding>inflateInternal(inflater, R.layout.main_header_view, null, false, component);
  }

  public static MainHeaderViewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static MainHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id; the cast assumes
    // that binding is a MainHeaderViewBinding.
    return (MainHeaderViewBinding)bind(component, view, R.layout.main_header_view);
  }
}
