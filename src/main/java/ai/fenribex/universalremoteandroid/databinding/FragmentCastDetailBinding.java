/*
 * Exposes the three views of the fragment_cast_detail layout, a back button image, a gallery list
 * and a title text, and provides static factories that inflate that layout or bind an existing
 * view to it. The non-deprecated factories fetch DataBindingUtil.getDefaultComponent() and pass it
 * on, and the deprecated ones hand R.layout.fragment_cast_detail to ViewDataBinding, which creates
 * the concrete binding.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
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

public abstract class FragmentCastDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backScreenBtn;

  @NonNull
  public final RecyclerView rcvGallery;

  @NonNull
  public final PrSansW700TextView tvTitle;

  /**
   * Protected, so only a subclass or the package can call it; the three views are stored in final
   * fields and are fixed for the binding's lifetime.
   */
  protected FragmentCastDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView backScreenBtn, RecyclerView rcvGallery, PrSansW700TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backScreenBtn = backScreenBtn;
    this.rcvGallery = rcvGallery;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the caller adds the
    // returned view; with true, the view is attached to root during inflation.
    return ViewDataBinding.<FragmentCastDetailBinding>inflateInternal(inflater, R.layout.fragment_cast_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view starts detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentCastDetailBinding>inflateInternal(inflater, R.layout.fragment_cast_detail, null, false, component);
  }

  public static FragmentCastDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCastDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_cast_detail; the library resolves the binding
    // for that layout id.
    return (FragmentCastDetailBinding)bind(component, view, R.layout.fragment_cast_detail);
  }
}
