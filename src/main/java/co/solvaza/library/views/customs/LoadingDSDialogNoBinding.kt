/*
 * Loading dialog that matches the view-binding variant, but is inflated from
 * R.layout.loading_view_ds through getLayoutResourceId and wired with findViewById. The close
 * button is revealed after timeShowButtonClose seconds, and dismissRun fires after
 * timeoutDismissDS seconds; both are posted on the root of the layout view. The close button, the
 * back key and the dismiss listener all call dismissDialog, which removes the pending timeout and
 * calls onDismissPressed.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import co.solvaza.library.R
import co.solvaza.library.views.base.CommonBaseDialogFragmentNoBinding

open class LoadingDSDialogNoBinding : CommonBaseDialogFragmentNoBinding() {

    private val dismissRun = Runnable {
        dismissDialog(isDismiss = false)
    }
    var onDismissPressed: ((Boolean) -> Unit)? = null

    override fun getLayoutResourceId(): Int = R.layout.loading_view_ds

    @Suppress("MagicNumber")
    override fun setupView(savedInstanceState: Bundle?) {
        try {
            // If the layout is not found, neither delayed action is posted, but the click and key
            // listeners are still set.
            val layout = view?.findViewById<RelativeLayout>(R.id.layout)?.rootView
            val btnClose = view?.findViewById<ImageView>(R.id.btn_close)
            layout?.let {
                it.postDelayed({
                    btnClose?.visibility = View.VISIBLE
                }, timeShowButtonClose() * 1000L)
                it.postDelayed(dismissRun, timeoutDismissDS() * 1000L)
            }
            isCancelable = false
            btnClose?.setOnClickListener {
                dismissDialog()
            }
            dialog?.apply {
                window?.setBackgroundDrawableResource(R.drawable.bg_layout_ds)
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        false
                    } else {
                        dismissDialog()
                        true
                    }
                }
                setOnDismissListener {
                    dismissDialog()
                }
            }
        } catch (ex: Exception) {
            ex.fillInStackTrace()
        }
    }

    open fun timeShowButtonClose(): Int = 4

    open fun timeoutDismissDS(): Int = 10

    @Suppress("WildcardImport")
    private fun dismissDialog(isDismiss: Boolean = true) {
        try {
            (activity?.supportFragmentManager?.findFragmentByTag(TAG))?.let {
                // A null activity makes both comparisons false, so nothing happens.
                if (activity?.isDestroyed?.not() == true && activity?.isFinishing?.not() == true) {
                    view?.findViewById<RelativeLayout>(R.id.layout)?.rootView?.removeCallbacks(dismissRun)
                    // The argument is the inverse of isDismiss: true for the timeout, false when
                    // the user closes the dialog.
                    onDismissPressed?.invoke(!isDismiss)
                    // Uses dismissAllowingStateLoss, so dismissal does not throw if state was
                    // already saved.
                    if (isDismiss) {
                        (it as LoadingDSDialogNoBinding).dismissAllowingStateLoss()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        val TAG = "LoadingDSDialog"
    }
}
