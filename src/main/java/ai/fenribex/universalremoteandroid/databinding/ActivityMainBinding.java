/*
 * Abstract data binding for the activity_main layout that exposes eleven views as final fields and
 * one bindable variable, a MainViewModel. A concrete subclass finds the views, passes them to the
 * protected constructor in a fixed order, and supplies setViewModel. Callers obtain an instance
 * through inflate or bind, which resolve this layout by id through ViewDataBinding, and read the
 * model back with getViewModel.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot be replaced for the life of
   * this binding.
   */
  @NonNull
  public final LinearLayoutCompat adsContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ShapeableImageView btnDevice;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ConstraintLayout mainRootView;

  @NonNull
  public final LottieAnimationView premiumBtn;

  @NonNull
  public final ConstraintLayout scanDeviceBtn;

  @NonNull
  public final ShapeableImageView toggleHapticBtn;

  /**
   * This field and txtSetting are bold text views, so their typeface comes from that class and
   * replaces any font given in the layout.
   */
  @NonNull
  public final PrSansW700TextView txtDeviceName;

  @NonNull
  public final PrSansW700TextView txtSetting;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Order matters here: several parameters share a type (three ConstraintLayouts, two image views
   * and two text views), so swapped arguments would still compile but wire the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat adsContainer, BottomNavigationView bottomNavigation, ShapeableImageView btnDevice, FragmentContainerView container, ConstraintLayout headerView, ConstraintLayout mainRootView, LottieAnimationView premiumBtn, ConstraintLayout scanDeviceBtn, ShapeableImageView toggleHapticBtn, PrSansW700TextView txtDeviceName, PrSansW700TextView txtSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.bottomNavigation = bottomNavigation;
    this.btnDevice = btnDevice;
    this.container = container;
    this.headerView = headerView;
    this.mainRootView = mainRootView;
    this.premiumBtn = premiumBtn;
    this.scanDeviceBtn = scanDeviceBtn;
    this.toggleHapticBtn = toggleHapticBtn;
    this.txtDeviceName = txtDeviceName;
    this.txtSetting = txtSetting;
  }

  /**
   * Null is allowed; each concrete binding decides how the new model is stored.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the concrete subclass, and attachToRoot controls
    // whether the tree joins root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
