/*
 * Holds the onboarding screen's current page and the signals it sends. The view pushes the page
 * through setCurrentPage and observes currentPage. Finishing, purchase and skip actions are each
 * sent as a Unit value on their own stream. doneOnboardFlow writes stopShowOnboard before it
 * signals, so the splash routing that reads that flag later sends the user straight to the main
 * screen.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solvaza.library.objects.SingleLiveEvent
import javax.inject.Inject

class OnboardViewModel @Inject constructor(
    private val appPreference: UniversalSharePref
) : ViewModel() {
    enum class OnBoard {
        ONE,
        TWO,
        THREE,
        FOUR,
        NOTI,
        HELP_US_GROW,
        ONBOARD_DS
    }


    private val _goToMainEvent = SingleLiveEvent<Unit>()
    val goToMainLiveData = _goToMainEvent as LiveData<Unit>

    private val _continueWithPurchase = SingleLiveEvent<Unit>()
    val continueWithPurchase = _continueWithPurchase as LiveData<Unit>

    private val _skipHelpUsGrow = SingleLiveEvent<Unit>()
    val skipHelpUsGrow = _skipHelpUsGrow as LiveData<Unit>

    private val _currentPage = MutableLiveData<OnBoard>()
    val currentPage =
        _currentPage as LiveData<OnBoard>


    /**
     * The flag is written before the event so that any observer reacting to it already sees
     * onboarding marked as done.
     */
    fun doneOnboardFlow() {
        appPreference.stopShowOnboard = true
        _goToMainEvent.value = Unit
    }

    fun continueWithPurchase() {
        _continueWithPurchase.value = Unit
    }

    fun setCurrentPage(page: OnBoard) {
        _currentPage.value = page
    }

    fun setSkipHelpUsGrow() {
        _skipHelpUsGrow.value = Unit
    }

    /**
     * Before any page is set, currentPage.value is null, so both checks return true. Forward is
     * blocked only on ONBOARD_DS, and back only on ONE.
     */
    fun isCanForward() = currentPage.value != OnBoard.ONBOARD_DS

    fun isCanBack() = currentPage.value != OnBoard.ONE
}
