/*
 * Loading dialog with a delayed close button and a self-timeout, built on a view-binding base
 * dialog. setupView schedules two posts on the binding root: the close button appears after
 * timeShowButtonClose seconds, and dismissRun fires after timeoutDismissDS seconds. The close
 * button, the back key and the dialog's dismiss listener all route to dismissDialog, which cancels
 * the pending timeout and reports to onDismissPressed.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import co.solvaza.library.base.databinding.LoadingViewDsBinding
import co.solvaza.library.common.R
import co.solvaza.library.extension.checkNull
import co.solvaza.library.views.base.CommonBaseDialogFragment

open class LoadingDSDialog :
    CommonBaseDialogFragment<LoadingViewDsBinding>(LoadingViewDsBinding::class.java) {

    /**
     * Timeout path: calls dismissDialog with isDismiss false, so the listener receives true and
     * the dialog itself is not dismissed.
     */
    private val dismissRun = Runnable {
        dismissDialog(isDismiss = false)
    }
    var onDismissPressed: ((Boolean) -> Unit)? = null

    @Suppress("MagicNumber")
    override fun setupView(savedInstanceState: Bundle?) {
        try {
            viewbinding?.let { binding ->
                val layout = binding.root
                // With the defaults, 4 * 1000 = 4000 ms for the close button and 10 * 1000 = 10000
                // ms for the timeout.
                layout.postDelayed({
                    if (!checkNull(binding.btnClose)) binding.btnClose.visibility = View.VISIBLE
                }, timeShowButtonClose() * 1000L)
                layout.postDelayed(dismissRun, timeoutDismissDS() * 1000L)
                isCancelable = false
                binding.btnClose.setOnClickListener {
                    dismissDialog()
                }
            } ?: kotlin.run {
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

    private fun dismissDialog(isDismiss: Boolean = true) {
        try {
            activity?.supportFragmentManager?.findFragmentByTag(TAG)?.let {
                // Acts only if a fragment with TAG is found and the activity is neither destroyed
                // nor finishing.
                if (!activity!!.isDestroyed && !activity!!.isFinishing) {
                    viewbinding?.let { binding ->
                        binding.root.removeCallbacks(dismissRun)
                    }
                    onDismissPressed?.invoke(!isDismiss)
                    if (isDismiss) {
                        (it as LoadingDSDialog).dismiss()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        val TAG = "LoadingDSDialog"
    }
}
