/*
 * Loading dialog inflated from R.layout.loading_view that shows loadingInfo in
 * loadingTitleTextView through findViewById.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.R
import co.solvaza.library.views.base.CommonBaseDialogFragmentNoBinding

class LoadingViewNoBinding : CommonBaseDialogFragmentNoBinding() {
    override fun getLayoutResourceId(): Int = R.layout.loading_view
    var loadingInfo: String? = null
    var onDismissPressed: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()

        // Installed on each resume; back dismisses, then notifies onDismissPressed, and returns
        // true to consume the event.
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
        isCancelable = false
        // If the view or text view is missing, v is null and no text is set; a null loadingInfo
        // sets an empty string.
        val v = view?.findViewById<AppCompatTextView>(R.id.loadingTitleTextView)
        loadingInfo?.let {
            v?.text = it
        } ?: kotlin.run {
            v?.text = ""
        }
    }
}
