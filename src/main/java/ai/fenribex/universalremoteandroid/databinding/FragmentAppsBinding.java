/*
 * Holds typed references to the views of the fragment_apps layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument reads DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin, which hands R.layout.fragment_apps to ViewDataBinding. The library then creates the
 * concrete binding, whose constructor fills the final view fields once.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final PrSansW700TextView btnConnect;

  @NonNull
  public final PrSansW700TextView btnConnectWhenNotFound;

  @NonNull
  public final LinearLayoutCompat llNotConnected;

  @NonNull
  public final LinearLayoutCompat llNotFoundApps;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Protected, so it is reached through a subclass constructor after the view tree has been
   * mapped; the five views are stored once and never reassigned, so they stay valid for as long as
   * the binding exists.
   */
  protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrSansW700TextView btnConnect, PrSansW700TextView btnConnectWhenNotFound,
      LinearLayoutCompat llNotConnected, LinearLayoutCompat llNotFoundApps, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnConnectWhenNotFound = btnConnectWhenNotFound;
    this.llNotConnected = llNotConnected;
    this.llNotFoundApps = llNotFoundApps;
    this.rcv = rcv;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself; with true, the inflated view is added to root.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout parameters and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  public static FragmentAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_apps; the library looks up or creates
    // the binding for that layout id.
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
