/*
 * Gives typed access to the ten id-bearing views of the view_mini_controller layout, plus the ways
 * to create that access. Each inflate variant ends in inflateInternal with the fixed layout
 * resource. Each bind variant ends in the base class bind. Every path therefore yields an object
 * whose final fields already point at the inflated views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads. The class is
 * abstract, and a subclass resolves the views and fills the fields through the protected
 * constructor.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMiniControllerBinding extends ViewDataBinding {
  public final AppCompatImageButton btnNext;

  public final AppCompatImageButton btnPlay;

  public final AppCompatImageButton btnPrevious;

  public final AppCompatImageView imgThumnailMedia;

  public final AppCompatImageView loadingView;

  public final LinearLayoutCompat progressBar;

  public final ProgressBar seekBar;

  public final PrSansW400TextView txtName;

  public final PrSansW400TextView txtPosition;

  public final ConstraintLayout viewContainer;

  /**
   * Only assigns views that the subclass has already looked up, in parameter order from btnNext to
   * viewContainer. The local field count goes to the base class unchanged.
   */
  protected ViewMiniControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnNext, AppCompatImageButton btnPlay, AppCompatImageButton btnPrevious,
      AppCompatImageView imgThumnailMedia, AppCompatImageView loadingView,
      LinearLayoutCompat progressBar, ProgressBar seekBar, PrSansW400TextView txtName,
      PrSansW400TextView txtPosition, ConstraintLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.imgThumnailMedia = imgThumnailMedia;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
    this.viewContainer = viewContainer;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
   * and the inflated view is not added to it.
   */
  public static ViewMiniControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMiniControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewMiniControllerBinding>inflateInternal(inflater, ai.fenribex.universalremoteandroid.R.layout.view_mini_controller, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view carries no parent layout
   * parameters until a caller adds it somewhere.
   */
  public static ViewMiniControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMiniControllerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewMiniControllerBinding>inflateInternal(inflater, ai.fenribex.universalremoteandroid.R.layout.view_mini_controller, null, false, component);
  }

  /**
   * Binds an existing view tree that was already inflated from view_mini_controller, using the
   * default component.
   */
  public static ViewMiniControllerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id so the base class builds the matching binding, and casts the result
   * to this type.
   */
  @Deprecated
  public static ViewMiniControllerBinding bind(View view, Object component) {
    return (ViewMiniControllerBinding)bind(component, view, ai.fenribex.universalremoteandroid.R.layout.view_mini_controller);
  }
}
