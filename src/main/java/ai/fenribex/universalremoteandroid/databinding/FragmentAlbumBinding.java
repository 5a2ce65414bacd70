/*
 * Abstract data-binding base for the album fragment layout, exposing its eight views. Among them
 * are a back button, a title, a media access panel with a description and a ripple button, a
 * gallery RecyclerView and a loading view. The concrete binding fills these fields through the
 * protected constructor. The static inflate and bind overloads pass the fragment_album layout id
 * to ViewDataBinding helpers, using the default component when none is given.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW500TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backScreenBtn;

  @NonNull
  public final LinearLayoutCompat loadingView;

  @NonNull
  public final RippleView mediaAccessButton;

  @NonNull
  public final PrSansW700TextView mediaAccessButtonText;

  @NonNull
  public final ConstraintLayout mediaAccessContainer;

  @NonNull
  public final PrSansW500TextView mediaAccessDescription;

  @NonNull
  public final RecyclerView rcvGallery;

  @NonNull
  public final PrSansW700TextView tvTitle;

  /**
   * Views arrive already resolved by the subclass and are stored once in final fields;
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView backScreenBtn, LinearLayoutCompat loadingView,
      RippleView mediaAccessButton, PrSansW700TextView mediaAccessButtonText,
      ConstraintLayout mediaAccessContainer, PrSansW500TextView mediaAccessDescription,
      RecyclerView rcvGallery, PrSansW700TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backScreenBtn = backScreenBtn;
    this.loadingView = loadingView;
    this.mediaAccessButton = mediaAccessButton;
    this.mediaAccessButtonText = mediaAccessButtonText;
    this.mediaAccessContainer = mediaAccessContainer;
    this.mediaAccessDescription = mediaAccessDescription;
    this.rcvGallery = rcvGallery;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album into root, attaching only when attachToRoot is true, and returns the
    // binding created for that layout.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the fragment_album layout id and casts the result to this type.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
