package ai.fenribex.universalremoteandroid.ui.main.remote

import ai.fenribex.universalremoteandroid.utils.defaultFalse
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

internal fun DialogFragment.safeShow(childFragmentManager: FragmentManager) {
    // Shows only when neither the manager nor the host activity is destroyed; a null activity
    // counts as not destroyed.
    if (!childFragmentManager.isDestroyed && activity?.isDestroyed.defaultFalse()
            .not()
    ) {
        show(childFragmentManager, "RequiredPairingCode")
    }
}
