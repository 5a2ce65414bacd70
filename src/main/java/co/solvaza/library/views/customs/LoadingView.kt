/*
 * Plain loading dialog that shows loadingInfo as its title, using a view-binding base.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.KeyEvent
import co.solvaza.library.base.databinding.LoadingViewBinding
import co.solvaza.library.views.base.CommonBaseDialogFragment

class LoadingView : CommonBaseDialogFragment<LoadingViewBinding>(LoadingViewBinding::class.java) {
    var loadingInfo: String? = null
    var onDismissPressed: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()

        // Set in onResume, so it is reinstalled on each resume; back dismisses the dialog, then
        // calls onDismissPressed, and consumes the key.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                onDismissPressed?.invoke()
                true
            } else {
                false
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { v ->
            isCancelable = false
            // Null info gives an empty title, clearing any text from the layout.
            if (loadingInfo != null) {
                v.loadingTitleTextView.text = loadingInfo
            } else {
                v.loadingTitleTextView.text = ""
            }
        }
    }
}
