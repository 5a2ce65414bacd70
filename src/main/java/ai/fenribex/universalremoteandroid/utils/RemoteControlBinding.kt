/*
 * Data binding adapters that each choose between two image resources for an ImageView; all three
 * attributes must be set on a view for an adapter to apply.
 */
package ai.fenribex.universalremoteandroid.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the remote screens: each shows one of two drawables by a state that the
 * view model holds (a null state counts as off).
 */
object RemoteControlBinding {
    /**
     * JvmStatic lets binding classes call these as static methods, so no DataBindingComponent
     * instance is needed.
     */
    @JvmStatic
    @BindingAdapter(value = ["hasFunction", "enabledImage", "disabledImage"], requireAll = true)
    fun setImageFunction(view: ImageView, hasFunction: Boolean?, enabledImage: Int, disabledImage: Int) {
        view.setImageResource(if (hasFunction == true) enabledImage else disabledImage)
    }

    @JvmStatic
    @BindingAdapter(value = ["deviceState", "connectedImage", "notConnectedImage"], requireAll = true)
    fun setDeviceState(view: ImageView, device: Any?, connectedImage: Int, notConnectedImage: Int) {
        // Any non-null value counts as connected, whatever its type, so the device object itself
        // can be bound.
        view.setImageResource(if (device != null) connectedImage else notConnectedImage)
    }

    @JvmStatic
    @BindingAdapter(value = ["hapticState", "hapticOnImage", "hapticOffImage"], requireAll = true)
    fun setHapticState(view: ImageView, isHapticOn: Boolean?, hapticOnImage: Int, hapticOffImage: Int) {
        view.setImageResource(if (isHapticOn == true) hapticOnImage else hapticOffImage)
    }
}
