/*
 * Declares the data-binding type for the gallery layout, holding the single container view. Each
 * inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_gallery, using the default binding component unless one is passed. Those
 * library calls build the concrete binding object and return it under this type.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView galleryContainer;

  /**
   * The binding component, root view and local field count go unchanged to ViewDataBinding; only
   * the container reference is kept here.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView galleryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryContainer = galleryContainer;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil holds as the default, which may be null if none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attaching, so the layout's root gets no parent LayoutParams.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the parentless overload, attachToRoot is passed to the library, which decides whether
    // the view is added to root.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view, Object component) {
    // Calls ViewDataBinding's static bind with the gallery layout id and casts the result to this
    // type.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
