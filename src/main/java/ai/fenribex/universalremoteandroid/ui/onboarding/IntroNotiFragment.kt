/*
 * Marks the notification step as the current onboarding page in the shared view model and logs its
 * view event whenever the fragment sets up its view.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroNotiBinding
import ai.fenribex.universalremoteandroid.management.ViewOBNoti
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroNotiFragment :
    Hilt_IntroNotiFragment<FragmentIntroNotiBinding>(FragmentIntroNotiBinding::class.java) {
    /**
     * Scoped to the host activity, so all onboarding pages share one view model and its
     * current-page value.
     */
    private val onboardViewModel by activityViewModels<OnboardViewModel>()
    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.setCurrentPage(OnboardViewModel.OnBoard.NOTI)
        logEventTracking(ViewOBNoti())
    }

}
