/*
 * Runs a paged onboarding flow. The view model's currentPage decides which title, subtitle and
 * MotionLayout state the activity shows, while the page fragments live in a nav host inside
 * onboardContainer. The continue button and skipHelpUsGrow events both call goToNextPage, which
 * navigates from the fragment for the current page to the next one. After the help page's review
 * prompt, the flow either ends through the view model or leads users without a purchase to a store
 * page. When goToMainLiveData emits, MainActivity is started and the onboarding task is closed.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.databinding.ActivityOnBoardingBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.utils.findNavControllerSafe
import ai.fenribex.universalremoteandroid.utils.gone
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener
import ai.fenribex.universalremoteandroid.utils.safeNavigate
import ai.fenribex.universalremoteandroid.utils.visible
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.RxBus
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardActivity : Hilt_OnboardActivity<ActivityOnBoardingBinding>(ActivityOnBoardingBinding::class.java) {
    /**
     * Activity-scoped. Its currentPage is both rendered by the observer in setupView and read by
     * goToNextPage, so the header and the navigation step always work from the same page value.
     */
    private val onboardViewModel: OnboardViewModel by viewModels()

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var ratingManager: ClientRatingManager

    companion object {
        const val TAG = "OnboardActivity"
        const val OB_1_FIRST_LINE_LENGTH = 18
        const val MIN_DISTANCE = 150
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Leaving onboarding: MainActivity is opened with a one-time flag set to true.
        onboardViewModel.goToMainLiveData.observe(this) {
            try {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(
                    "EXTRA_SHOW_DS_ONE_TIME",
                    true
                )
                startActivity(intent)
            } catch (e: Exception) {
                handleExecption(e)
            }

            // This sits outside the try, so it runs even if startActivity throws. finishAffinity
            // removes this activity and those below it in the task, so Back from the main screen
            // cannot return to onboarding.
            finishAffinity()
        }

        // Each emitted page sets the header. A page that is not listed here leaves the header
        // unchanged.
        onboardViewModel.currentPage.observe(this) {
            when (it) {
                OnboardViewModel.OnBoard.ONE -> {
                    val obTitle = getString(R.string.ob_1_title)
                    val spannable = SpannableString(obTitle)
                    // Only page ONE hides the subtitle, so every other text page must make it
                    // visible again before setting its text.
                    viewbinding.txtOnBoardingSubTitle.gone()
                    // Colours the title from index OB_1_FIRST_LINE_LENGTH to its end; for a
                    // 30-character title, characters 18 to 29 turn purple. ob_1_title must be at
                    // least that long, or setSpan throws.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this,
                                R.color.purple_primary
                            )
                        ),
                        OB_1_FIRST_LINE_LENGTH,
                        obTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewbinding.txtOnBoardingTitle.text = spannable
                    viewbinding.motionLayout.transitionToState(R.id.One)
                }

                OnboardViewModel.OnBoard.TWO -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_2_title)
                    viewbinding.txtOnBoardingSubTitle.visible()
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_2_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.Two)
                }

                OnboardViewModel.OnBoard.THREE -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_3_title)
                    viewbinding.txtOnBoardingSubTitle.visible()
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_3_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.Three)
                }

                OnboardViewModel.OnBoard.FOUR -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_4_title)
                    viewbinding.txtOnBoardingSubTitle.visible()
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_4_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.Four)
                }

                OnboardViewModel.OnBoard.NOTI -> {
                    // jumpToState snaps to the state without animating. The title and subtitle
                    // keep whatever the previous page set.
                    viewbinding.motionLayout.jumpToState(R.id.Noti)
                }

                OnboardViewModel.OnBoard.HELP_US_GROW -> {
                    viewbinding.motionLayout.transitionToState(R.id.HELP)
                }

                OnboardViewModel.OnBoard.ONBOARD_DS -> {
                    viewbinding.motionLayout.transitionToState(R.id.OBDS)
                }

                else -> {}
            }
        }

        // A skip event advances exactly as a continue tap does, using the page that is current at
        // that moment.
        onboardViewModel.skipHelpUsGrow.observe(this) {
            goToNextPage()
        }

        // The debounced listener limits rapid repeated taps, each of which would otherwise fire
        // another navigation from the same page.
        viewbinding.txtOnBoardingContinue.onDebounceClickListener {
            goToNextPage()
        }

        // The banner is set up only while isAppPurchased is false.
        if (billingClientManager.isAppPurchased.not()) {
            adsManager.setupBannerAds(
                pageName = viewbinding::class.java.simpleName,
                viewbinding.adsContainer,
            )
        }
    }

    /**
     * Moves one step forward based on currentPage. A null or unlisted page value does nothing.
     */
    private fun goToNextPage() {
        when (onboardViewModel.currentPage.value) {
            OnboardViewModel.OnBoard.ONE -> {
                this.findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                    IntroOneFragmentDirections.actionIntroOneToTwo()
                )
            }

            OnboardViewModel.OnBoard.TWO -> {
                this.findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                    IntroTwoFragmentDirections.actionIntroTwoToThree()
                )
            }

            OnboardViewModel.OnBoard.THREE -> {
                this.findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                    IntroThreeFragmentDirections.actionIntroThreeToFour()
                )
            }

            OnboardViewModel.OnBoard.FOUR -> {
                this.findNavControllerSafe(
                    R.id.onboardContainer
                )?.safeNavigate(
                    IntroFourFragmentDirections.actionIntroPermissionToNoti()
                )
            }

            OnboardViewModel.OnBoard.NOTI -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // devices skip the request. The request is posted on RxBus, and navigation below
                // goes ahead at once without waiting for the user's answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    RxBus.post(
                        PermissionRequest(
                            mutableListOf(
                                android.Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {

                        }
                    )
                }
                this.findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                    IntroNotiFragmentDirections.actionIntroNotiToHelpUs()
                )
            }

            OnboardViewModel.OnBoard.HELP_US_GROW -> {
                // The flow continues only inside the review callback, so the next screen appears
                // after the rating step reports back.
                ratingManager.startReview(this) {
                    doneOnboardFlow()
                }
            }

            // On the final store page, continuing is handed to the view model instead of to
            // navigation.
            OnboardViewModel.OnBoard.ONBOARD_DS -> onboardViewModel.continueWithPurchase()
            else -> {}
        }
    }

    /**
     * Ends onboarding for buyers through the view model. Otherwise it routes from the help page to
     * a store page chosen from the remote store config.
     */
    private fun doneOnboardFlow() {
        if (billingClientManager.isAppPurchased) {
            onboardViewModel.doneOnboardFlow()
        } else {
            // The banner container is hidden before showing the store page.
            viewbinding.adsContainer.gone()
            val direction =
                when (
                    StoreConfigItem.getDirectStoreConfig(
                        RemoteConfigValues.ONBOARD_STORE_CONFIG.second.convert()
                    )?.name
                ) {
                    "DirectStoreOnboard1" -> IntroHelpUsGrowFragmentDirections.actionIntroHelpUsGrowToOnboardDsV1()
                    else -> IntroHelpUsGrowFragmentDirections.actionIntroHelpUsGrowToOnboardDsV1()
                }

            this.findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                direction
            )
        }
    }

    /**
     * super is not called, so Back never closes this activity. It only pops the onboarding back
     * stack, and only when isCanBack allows it.
     */
    override fun onBackPressed() {
        if (onboardViewModel.isCanBack())
            findNavControllerSafe(R.id.onboardContainer)?.popBackStack()
    }
}
