/*
 * Abstract data-binding base for the album detail fragment layout, holding a back button, a
 * ControllerView, a gallery RecyclerView and a title. A subclass supplies these views through the
 * protected constructor. The static inflate and bind overloads pass the fragment_album_detail
 * layout id to ViewDataBinding helpers, using DataBindingUtil's default component when the caller
 * gives none.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.ControllerView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backScreenBtn;

  @NonNull
  public final ControllerView controllerView;

  @NonNull
  public final RecyclerView rcvGallery;

  @NonNull
  public final PrSansW700TextView tvTitle;

  /**
   * The four views are stored once in final fields; _localFieldCount is forwarded as the number of
   * observed fields the subclass tracks.
   */
  protected FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView backScreenBtn, ControllerView controllerView, RecyclerView rcvGallery,
      PrSansW700TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backScreenBtn = backScreenBtn;
    this.controllerView = controllerView;
    this.rcvGallery = rcvGallery;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_album_detail into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the view comes back detached.
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, null, false, component);
  }

  public static FragmentAlbumDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_album_detail, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it to this type.
    return (FragmentAlbumDetailBinding)bind(component, view, R.layout.fragment_album_detail);
  }
}
