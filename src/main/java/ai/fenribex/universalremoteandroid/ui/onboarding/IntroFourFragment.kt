/*
 * Fourth onboarding page. When set up, it tells the activity-wide onboarding view model that page
 * FOUR is showing and logs a ViewOB4 tracking event.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.databinding.FragmentIntroFourBinding
import ai.fenribex.universalremoteandroid.management.ViewOB4

import android.os.Bundle

import androidx.fragment.app.activityViewModels

import co.solvaza.library.managers.logEventTracking

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroFourFragment :
    Hilt_IntroFourFragment<FragmentIntroFourBinding>(FragmentIntroFourBinding::class.java) {
    
    /**
     * Scoped to the host activity, so every onboarding fragment in it shares this same instance
     * and its current page.
     */
    private val onboardViewModel: OnboardViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.setCurrentPage(OnboardViewModel.OnBoard.FOUR)
        logEventTracking(ViewOB4())
    }

}
