/*
 * This is the second onboarding page. Its setupView marks page TWO as current in the onboarding
 * view model and logs a ViewOB2 tracking event.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroTwoBinding
import ai.fenribex.universalremoteandroid.management.ViewOB2
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroTwoFragment :
    Hilt_IntroTwoFragment<FragmentIntroTwoBinding>(FragmentIntroTwoBinding::class.java) {
    /**
     * The ViewModel is scoped to the host activity, so the intro fragments and the activity share
     * this one instance.
     */
    private val onboardViewModel by activityViewModels<OnboardViewModel>()
    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.setCurrentPage(OnboardViewModel.OnBoard.TWO)
        logEventTracking(ViewOB2())
    }

}
