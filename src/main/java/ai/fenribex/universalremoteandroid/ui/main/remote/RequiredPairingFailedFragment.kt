/*
 * Shows either a pairing failure or a connection failure, chosen by the isPairingMode constructor
 * flag. In connection mode it also shows the err text in parentheses. The close icon only
 * dismisses the dialog, and onStart sizes the window.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.base.BaseDialogFragment
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.LayoutPairingFailedBinding
import ai.fenribex.universalremoteandroid.utils.applyWidthHeight
import android.os.Bundle
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RequiredPairingFailedFragment(private val isPairingMode: Boolean = true, private val err: String = "") :
    Hilt_RequiredPairingFailedFragment<LayoutPairingFailedBinding>(false, LayoutPairingFailedBinding::class.java) {

    @Inject
    lateinit var universalSharePref: UniversalSharePref

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    companion object {
        const val TAG: String = "RequiredPairingCode"
    }


    override fun setupView(savedInstanceState: Bundle?) {

        viewbinding?.icClosePairing?.setOnClickListener {
            dismiss()
        }

        // With isPairingMode true, the default, the text is pairing_failed. With false, it is
        // connect_failed.
        viewbinding?.txtPairingMsg?.text = getString(if (isPairingMode) R.string.pairing_failed else R.string.connect_failed)

        // Error detail is set only in connection mode. In pairing mode txtErrorInfo keeps its
        // layout text, and an empty err would show as "()".
        if (!isPairingMode) {
            viewbinding?.txtErrorInfo?.text = "($err)"
        }
    }

    /**
     * This dialog uses applyWidthHeight, where the pairing code dialog uses applyWidthWrapHeight.
     */
    override fun onStart() {
        super.onStart()

        val ctx = context
        if (ctx != null) {
            val d = dialog
            if (d != null) {
                d.applyWidthHeight(ctx)
            }
        }
    }
}
