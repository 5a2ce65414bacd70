/*
 * Abstract data binding for the activity_on_boarding layout that exposes six of its views as final
 * fields and declares no bindable variables. A concrete subclass locates those views and hands
 * them to the protected constructor in order. Callers reach an instance through inflate or bind,
 * which go through ViewDataBinding with this layout's id, and the short overloads supply
 * DataBindingUtil's default component.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  /**
   * Views are set once in the constructor and stay fixed for this binding's lifetime.
   */
  @NonNull
  public final LinearLayoutCompat adsContainer;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FragmentContainerView onboardContainer;

  /**
   * The continue and title views use the bold text view class, so their typeface is set by that
   * class rather than by the layout.
   */
  @NonNull
  public final PrSansW700TextView txtOnBoardingContinue;

  @NonNull
  public final PrSansW400TextView txtOnBoardingSubTitle;

  @NonNull
  public final PrSansW700TextView txtOnBoardingTitle;

  /**
   * Two parameters share the bold text view type, so swapping them would still compile but wire
   * the title and continue views into each other's fields.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat adsContainer, MotionLayout motionLayout, FragmentContainerView onboardContainer, PrSansW700TextView txtOnBoardingContinue, PrSansW400TextView txtOnBoardingSubTitle, PrSansW700TextView txtOnBoardingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.motionLayout = motionLayout;
    this.onboardContainer = onboardContainer;
    this.txtOnBoardingContinue = txtOnBoardingContinue;
    this.txtOnBoardingSubTitle = txtOnBoardingSubTitle;
    this.txtOnBoardingTitle = txtOnBoardingTitle;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added under root; otherwise it is returned
    // detached.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
