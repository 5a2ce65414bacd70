/*
 * Declares the data binding holder for the keyboard_input_view layout, exposing its delete button
 * and input field. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout id, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract; a subclass hands the two views to
 * the protected constructor.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700EditTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.library.views.customs.AppImageView;

public abstract class KeyboardInputViewBinding extends ViewDataBinding {
  @NonNull
  public final AppImageView deleteButton;

  @NonNull
  public final PrSansW700EditTextView inputEditText;

  protected KeyboardInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppImageView deleteButton, PrSansW700EditTextView inputEditText) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; this class
    // only adds the two view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.inputEditText = inputEditText;
  }

  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, and the generic type argument makes the result this
    // binding type.
    return ViewDataBinding.<KeyboardInputViewBinding>inflateInternal(inflater, R.layout.keyboard_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view comes back detached.
    return ViewDataBinding.<KeyboardInputViewBinding>inflateInternal(inflater, R.layout.keyboard_input_view, null, false, component);
  }

  @NonNull
  public static KeyboardInputViewBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static KeyboardInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base binding type, so the cast narrows it to this class.
    return (KeyboardInputViewBinding)bind(component, view, R.layout.keyboard_input_view);
  }
}
