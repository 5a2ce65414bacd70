/*
 * Shows a dialog with a title text, a message text and a close icon. The texts are stored in the
 * arguments in init and read back in setupView. The close icon runs the optional closeAction and
 * then dismisses. Touches outside the dialog do not close it, and the window size is applied in
 * onStart.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.LayoutCastFailedBinding
import ai.fenribex.universalremoteandroid.utils.applyWidthHeight
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CastWarningFragment(
    content: String = "",
    message: String = "",
    private val closeAction: (() -> Unit)? = null
) : Hilt_CastWarningFragment<LayoutCastFailedBinding>(false, LayoutCastFailedBinding::class.java) {
    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var universalSharePref: UniversalSharePref

    init {
        // The texts are kept in the arguments, which a recreated dialog gets back.
        arguments = bundleOf(CONTENT to content, MESSAGE to message)
    }

    /**
     * Both texts are read from the arguments, not from the constructor parameters; a missing key
     * gives a null string to setText.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // closeAction runs before dismiss; when none was passed, the tap only dismisses.
            icClosePairing.setOnClickListener {
                closeAction?.invoke()
                dismiss()
            }
            txtGuildDevicePair.setText(requireArguments().getString(CONTENT))
            txtPairingMsg.setText(requireArguments().getString(MESSAGE))
        }
    }

    /**
     * Only outside touches are disabled here; cancellation by other means is left as the dialog
     * default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply {
                setCanceledOnTouchOutside(false)
            }

    /**
     * Sizing runs on every start, after super.onStart has shown the dialog, and is skipped while
     * no context is attached.
     */
    override fun onStart() {
        super.onStart()
        context?.let {
            dialog?.applyWidthHeight(it)
        }
    }

    /**
     * CONTENT and MESSAGE are the argument keys that init writes and setupView reads.
     */
    companion object {
        const val TAG = "CastWarningFragment"
        private const val CONTENT = "content"
        private const val MESSAGE = "message"
    }
}
