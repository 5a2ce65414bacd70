/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes no child views. inflate
 * always inflates detached, optionally adds the view to the parent, and then passes it to bind,
 * which checks for null and casts.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Generated ViewBinding class for {@code R.layout.activity_expanded_controls}. */
public final class ActivityExpandedControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityExpandedControlsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching LayoutParams, while false keeps the return value
    // the layout root. Adding it to a null parent on request throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_expanded_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandedControlsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly so that the failure names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with a ClassCastException.
    return new ActivityExpandedControlsBinding((ConstraintLayout) rootView);
  }
}
