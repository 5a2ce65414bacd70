/*
 * View binding for the device search layout, without data binding variables. inflate builds the
 * view tree, and bind looks up three required children by id, failing with a NullPointerException
 * that names the first missing id. The root LinearLayout itself serves as searchingDeviceView.
 */
package ai.fenribex.universalremoteandroid.databinding;

import ai.fenribex.universalremoteandroid.R;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW400TextView;
import ai.fenribex.universalremoteandroid.customviews.textview.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DevicesSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrSansW700TextView connectTitleTxt;

  @NonNull
  public final PrSansW400TextView connectTxt;

  @NonNull
  public final LottieAnimationView imgFounding;

  @NonNull
  public final LinearLayout searchingDeviceView;

  private DevicesSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrSansW700TextView connectTitleTxt, @NonNull PrSansW400TextView connectTxt,
      @NonNull LottieAnimationView imgFounding, @NonNull LinearLayout searchingDeviceView) {
    this.rootView = rootView;
    this.connectTitleTxt = connectTitleTxt;
    this.connectTxt = connectTxt;
    this.imgFounding = imgFounding;
    this.searchingDeviceView = searchingDeviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent, while parent still supplies layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.devices_search_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesSearchViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; only a full match returns from inside.
    missingId: {
      id = R.id.connectTitleTxt;
      PrSansW700TextView connectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTxt == null) {
        break missingId;
      }

      id = R.id.connectTxt;
      PrSansW400TextView connectTxt = ViewBindings.findChildViewById(rootView, id);
      if (connectTxt == null) {
        break missingId;
      }

      id = R.id.imgFounding;
      LottieAnimationView imgFounding = ViewBindings.findChildViewById(rootView, id);
      if (imgFounding == null) {
        break missingId;
      }

      // Both root fields are the same view, so rootView must be a LinearLayout or the casts throw
      // ClassCastException.
      LinearLayout searchingDeviceView = (LinearLayout) rootView;

      return new DevicesSearchViewBinding((LinearLayout) rootView, connectTitleTxt, connectTxt,
          imgFounding, searchingDeviceView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
