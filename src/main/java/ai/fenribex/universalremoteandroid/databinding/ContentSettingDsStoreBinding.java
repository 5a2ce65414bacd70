/*
 * Binds the content_setting_ds_store layout, whose root is itself a NestedScrollView, exposing
 * that root, a term-policy sub-binding and a RecyclerView. Unlike the store bindings above,
 * inflate creates a new root and only optionally attaches it. bind needs just two lookups, because
 * the bottom sheet is the root view itself.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentSettingDsStoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  private ContentSettingDsStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull LayoutTermPolicyBinding layoutTermPolicy,
      @NonNull RecyclerView rvDirectStore) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingDsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingDsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately lets the parent supply layout
    // params while inflate still returns the new root. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_setting_ds_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingDsStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException if bind gets a root that is not a NestedScrollView. On
      // success, bottomSheet and getRoot are the same object, so it needs no lookup or missing-id
      // check.
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      id = R.id.layoutTermPolicy;
      View layoutTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermPolicy == null) {
        break missingId;
      }
      LayoutTermPolicyBinding binding_layoutTermPolicy = LayoutTermPolicyBinding.bind(layoutTermPolicy);

      id = R.id.rvDirectStore;
      RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStore == null) {
        break missingId;
      }

      return new ContentSettingDsStoreBinding((NestedScrollView) rootView, bottomSheet,
          binding_layoutTermPolicy, rvDirectStore);
    }
    // Only the layoutTermPolicy and rvDirectStore lookups can break out, so id names whichever of
    // those two was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
