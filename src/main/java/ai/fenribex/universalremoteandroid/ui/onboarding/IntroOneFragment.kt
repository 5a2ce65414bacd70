/*
 * Sets the first onboarding page as current in the shared view model and logs its view event when
 * the view is set up.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroOneBinding
import ai.fenribex.universalremoteandroid.management.ViewOB1
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroOneFragment : Hilt_IntroOneFragment<FragmentIntroOneBinding>(FragmentIntroOneBinding::class.java) {
    /**
     * The activity scope lets the host and every onboarding page observe the same page state.
     */
    private val onboardViewModel by activityViewModels<OnboardViewModel>()
    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.setCurrentPage(OnboardViewModel.OnBoard.ONE)
        logEventTracking(ViewOB1())
    }
}
