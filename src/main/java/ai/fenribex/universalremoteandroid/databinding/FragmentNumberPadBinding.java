/*
 * Declares the binding for the fragment_number_pad layout, exposing ten digit text views and a
 * MainViewModel variable. The subclass supplies the views through the protected constructor and
 * implements setViewModel, while getViewModel reads back the field that setter fills. Instances
 * come from inflate or bind; their default-component forms forward to deprecated overloads that
 * pass R.layout.fragment_number_pad to ViewDataBinding and cast the result.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNumberPadBinding extends ViewDataBinding {
  /**
   * num0 through num9 are one field per digit key, each assigned once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final PrSansW700TextView num0;

  @NonNull
  public final PrSansW700TextView num1;

  @NonNull
  public final PrSansW700TextView num2;

  @NonNull
  public final PrSansW700TextView num3;

  @NonNull
  public final PrSansW700TextView num4;

  @NonNull
  public final PrSansW700TextView num5;

  @NonNull
  public final PrSansW700TextView num6;

  @NonNull
  public final PrSansW700TextView num7;

  @NonNull
  public final PrSansW700TextView num8;

  @NonNull
  public final PrSansW700TextView num9;

  /**
   * Null until a model is supplied through setViewModel, or through setVariable with the viewModel
   * id.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The ten views must arrive in digit order, since each parameter is copied into the field of the
   * same number.
   */
  protected FragmentNumberPadBinding(Object _bindingComponent, View _root, int _localFieldCount, PrSansW700TextView num0, PrSansW700TextView num1, PrSansW700TextView num2, PrSansW700TextView num3, PrSansW700TextView num4, PrSansW700TextView num5, PrSansW700TextView num6, PrSansW700TextView num7, PrSansW700TextView num8, PrSansW700TextView num9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
  }

  /**
   * Implemented by the concrete binding; setVariable routes the viewModel id here.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNumberPadBinding>inflateInternal(inflater, R.layout.fragment_number_pad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, as no parent view group is passed and attachToRoot is false.
    return ViewDataBinding.<FragmentNumberPadBinding>inflateInternal(inflater, R.layout.fragment_number_pad, null, false, component);
  }

  public static FragmentNumberPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNumberPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the binder builds for view.
    return (FragmentNumberPadBinding)bind(component, view, R.layout.fragment_number_pad);
  }
}
