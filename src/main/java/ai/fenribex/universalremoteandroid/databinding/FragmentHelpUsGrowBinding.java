package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_help_us_grow. It exposes the close button, the images and the text views,
 * and has no variables.
 */
public abstract class FragmentHelpUsGrowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHeart;

  @NonNull
  public final AppCompatImageView imgRating;

  @NonNull
  public final PrSansW400TextView txtContent;

  @NonNull
  public final PrSansW700TextView txtTitle;

  /**
   * Constructor for the generated subclass. The views are passed in a fixed order, and the image
   * views share a type, so an ordering mistake would not be caught when compiling.
   */
  protected FragmentHelpUsGrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, AppCompatImageView imgHeart, AppCompatImageView imgRating,
      PrSansW400TextView txtContent, PrSansW700TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgHeart = imgHeart;
    this.imgRating = imgRating;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding, use {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)} (LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpUsGrowBinding>inflateInternal(inflater, R.layout.fragment_help_us_grow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding, use {@link #inflate(LayoutInflater)
   * (LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are applied only once it is added to
    // a container.
    return ViewDataBinding.<FragmentHelpUsGrowBinding>inflateInternal(inflater, R.layout.fragment_help_us_grow, null, false, component);
  }

  public static FragmentHelpUsGrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link DataBindingComponent} instance, which is the Bindings class passed
   * while inflating the View. If you don't use two-way binding use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentHelpUsGrowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result. The view must come from fragment_help_us_grow, or binding fails.
    return (FragmentHelpUsGrowBinding)bind(component, view, R.layout.fragment_help_us_grow);
  }
}
