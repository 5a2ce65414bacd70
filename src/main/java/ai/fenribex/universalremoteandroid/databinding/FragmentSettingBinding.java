/*
 * Declares the binding for fragment_setting. It holds typed references to an ad FrameLayout, a
 * premium ConstraintLayout, the imgPremiumLogo and nextImg images, premium title and description
 * text views, and a RecyclerView of settings. The layout defines no variables, so apart from the
 * view fields the class has only the inflate and bind family. The default-component overloads
 * delegate to deprecated ones that pass R.layout.fragment_setting to ViewDataBinding and cast the
 * result.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  /**
   * btnPremium is typed as a ConstraintLayout rather than a Button subclass.
   */
  @NonNull
  public final ConstraintLayout btnPremium;

  @NonNull
  public final AppCompatImageView imgPremiumLogo;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final RecyclerView rvSettings;

  /**
   * The two premium text views use different custom types: W400 for the description and W700 for
   * the title.
   */
  @NonNull
  public final PrSansW400TextView txtPremiumDescription;

  @NonNull
  public final PrSansW700TextView txtPremiumTitle;

  /**
   * Each argument is stored once into the field of the same name, so the subclass must supply the
   * views in this declared order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adView, ConstraintLayout btnPremium, AppCompatImageView imgPremiumLogo, AppCompatImageView nextImg, RecyclerView rvSettings, PrSansW400TextView txtPremiumDescription, PrSansW700TextView txtPremiumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnPremium = btnPremium;
    this.imgPremiumLogo = imgPremiumLogo;
    this.nextImg = nextImg;
    this.rvSettings = rvSettings;
    this.txtPremiumDescription = txtPremiumDescription;
    this.txtPremiumTitle = txtPremiumTitle;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the layout to root and only borrowing root's layout
    // parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for view, which should be the root of
    // this layout.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
