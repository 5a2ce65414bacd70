/*
 * Binds a timer layout made of three TimerDigitView fields for hours, minutes and seconds,
 * separated by two colon text views, under a LinearLayout root. inflate loads
 * R.layout.layout_timer_view and passes the root to bind. bind finds the five children in a fixed
 * order and builds the holder only if all are present. Unlike the ConstraintLayout bindings,
 * getRoot here returns a LinearLayout, and bind casts the root to that type.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.TimerDigitView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTimerViewBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so a layout whose top element changes type would break the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrSansW400TextView colonHour;

  @NonNull
  public final PrSansW400TextView colonMinute;

  @NonNull
  public final TimerDigitView hourDigit;

  @NonNull
  public final TimerDigitView minuteDigit;

  @NonNull
  public final TimerDigitView secondDigit;

  private LayoutTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrSansW400TextView colonHour, @NonNull PrSansW400TextView colonMinute,
      @NonNull TimerDigitView hourDigit, @NonNull TimerDigitView minuteDigit,
      @NonNull TimerDigitView secondDigit) {
    this.rootView = rootView;
    this.colonHour = colonHour;
    this.colonMinute = colonMinute;
    this.hourDigit = hourDigit;
    this.minuteDigit = minuteDigit;
    this.secondDigit = secondDigit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root comes back detached and its
    // XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the root itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order is colonHour, colonMinute, hourDigit, minuteDigit, secondDigit. The first null
    // stops the search, so a layout missing both digit views for minutes and seconds reports only
    // minuteDigit.
    missingId: {
      id = R.id.colonHour;
      PrSansW400TextView colonHour = ViewBindings.findChildViewById(rootView, id);
      if (colonHour == null) {
        break missingId;
      }

      id = R.id.colonMinute;
      PrSansW400TextView colonMinute = ViewBindings.findChildViewById(rootView, id);
      if (colonMinute == null) {
        break missingId;
      }

      id = R.id.hourDigit;
      TimerDigitView hourDigit = ViewBindings.findChildViewById(rootView, id);
      if (hourDigit == null) {
        break missingId;
      }

      id = R.id.minuteDigit;
      TimerDigitView minuteDigit = ViewBindings.findChildViewById(rootView, id);
      if (minuteDigit == null) {
        break missingId;
      }

      id = R.id.secondDigit;
      TimerDigitView secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutTimerViewBinding((LinearLayout) rootView, colonHour, colonMinute, hourDigit,
          minuteDigit, secondDigit);
    }
    // Converts the int id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
