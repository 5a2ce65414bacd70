/*
 * Binds the remote-control screen in the fragment_control layout: image buttons for power,
 * channel, volume, playback, menu, input and two app shortcuts, two text labels and two grouping
 * layouts. Unlike the other layouts here, it also carries one bindable variable, a MainViewModel.
 * Static factories inflate the layout or bind an existing view by passing
 * R.layout.fragment_control to ViewDataBinding, using the default component unless one is
 * supplied. The constructor stores sixteen views, and the model is attached later through the
 * abstract setViewModel.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentControlBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView channelDown;

  @NonNull
  public final ShapeableImageView channelUp;

  @NonNull
  public final ShapeableImageView inputBtn;

  /**
   * layoutChannel and layoutVolume are plain LinearLayouts that group the channel and volume
   * controls; the binding only exposes them.
   */
  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final ShapeableImageView menuBtn;

  @NonNull
  public final ShapeableImageView muteBtn;

  @NonNull
  public final ShapeableImageView netflixBtn;

  @NonNull
  public final ShapeableImageView pauseBtn;

  @NonNull
  public final ShapeableImageView playBtn;

  @NonNull
  public final ShapeableImageView powerBtn;

  /**
   * txtCH and txtVOL are text labels of the custom bold text view type, not image buttons like the
   * other controls.
   */
  @NonNull
  public final PrSansW700TextView txtCH;

  @NonNull
  public final PrSansW700TextView txtVOL;

  @NonNull
  public final ShapeableImageView volumeDown;

  @NonNull
  public final ShapeableImageView volumeUp;

  @NonNull
  public final ShapeableImageView youtubeBtn;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The sixteen views arrive already cast by the subclass and are assigned once to final fields;
   * the view model is deliberately absent here because it can change after construction.
   */
  protected FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView channelDown, ShapeableImageView channelUp, ShapeableImageView inputBtn,
      LinearLayout layoutChannel, LinearLayout layoutVolume, ShapeableImageView menuBtn,
      ShapeableImageView muteBtn, ShapeableImageView netflixBtn, ShapeableImageView pauseBtn,
      ShapeableImageView playBtn, ShapeableImageView powerBtn, PrSansW700TextView txtCH,
      PrSansW700TextView txtVOL, ShapeableImageView volumeDown, ShapeableImageView volumeUp,
      ShapeableImageView youtubeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelDown = channelDown;
    this.channelUp = channelUp;
    this.inputBtn = inputBtn;
    this.layoutChannel = layoutChannel;
    this.layoutVolume = layoutVolume;
    this.menuBtn = menuBtn;
    this.muteBtn = muteBtn;
    this.netflixBtn = netflixBtn;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.powerBtn = powerBtn;
    this.txtCH = txtCH;
    this.txtVOL = txtVOL;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.youtubeBtn = youtubeBtn;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and which bindings are
   * marked dirty; passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters and the caller adds the view;
    // true attaches it during inflation.
    return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentControlBinding>inflateInternal(inflater, R.layout.fragment_control, null, false, component);
  }

  public static FragmentControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_control; the library finds or creates
    // the binding for that layout id, and its view model still has to be set separately.
    return (FragmentControlBinding)bind(component, view, R.layout.fragment_control);
  }
}
