/*
 * Shows a discount store screen whose header image, title and gradient subtitle switch between a
 * 30 and a 50 variant depending on isDayOne(), and which fills the trial-offer labels from the
 * first trial SKU shown. setupView must run before any of the view getters, because they all read
 * contentDsStoreBinding, which setupView binds from the root view. Closing, by the close button or
 * by back, goes through showInterAdsAndFinish. That method finishes at once for purchased users
 * and otherwise tries an interstitial, finishing when the ad closes or when it cannot be shown.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.timerview.TimerView
import ai.fenribex.universalremoteandroid.databinding.ActivityDirectStoreADiscountBinding
import ai.fenribex.universalremoteandroid.databinding.ContentDsAStoreBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ClickCloseDSInAppEventMotion
import ai.fenribex.universalremoteandroid.management.ShowDSINAPPEventMotion
import ai.fenribex.universalremoteandroid.ui.directstore.StringListAdapter
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import ai.fenribex.universalremoteandroid.utils.simplyName

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.views.base.BaseDirectStoreAdapter

import com.andexert.library.RippleView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.BuildOption

@AndroidEntryPoint
class DirectStoreADiscountActivity :
    Hilt_DirectStoreADiscountActivity<ActivityDirectStoreADiscountBinding>(
        ActivityDirectStoreADiscountBinding::class.java,
    ) {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    /**
     * Bound in setupView; every overridden view getter reads it, so none of them may be called
     * before that.
     */
    private lateinit var contentDsStoreBinding: ContentDsAStoreBinding

    /**
     * Set from the KEY_AT_LAUNCH intent extra, and false when the extra is absent.
     */
    private var isAtLaunch: Boolean = false

    // Purchased users leave normally; others see an interstitial before the store closes
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (billingClientManager.isAppPurchased) {
                    // Disabling this callback before re-dispatching makes the dispatcher fall
                    // through to the default back handling instead of calling this handler again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    showInterAdsAndFinish()
                }
            }
        }

    /**
     * A getter, evaluated on each access, so it needs contentDsStoreBinding to be bound already.
     */
    override val timerView: TimerView get() =
        contentDsStoreBinding.dsCountdownTimer

    override fun getDSType(): String = appPref.dsTimerType

    override fun getBenefitAdapter(): StringListAdapter =
        StringListAdapter(
            this,
            R.layout.item_benefit_view_one,
            true,
        )

    /**
     * Sets a new two-column grid each time it is called, replacing any layout manager already on
     * the list.
     */
    override fun getBenefitListView(): RecyclerView =
        contentDsStoreBinding.rvDirectStoreBenefit.apply {
            layoutManager = GridLayoutManager(this@DirectStoreADiscountActivity, 2)
        }

    override fun getTermTextView(): AppCompatTextView = contentDsStoreBinding.layoutTermPolicy.termTextView

    override fun getCloseButtonView(): RippleView = contentDsStoreBinding.closeButton

    override fun getListView(): RecyclerView = contentDsStoreBinding.rvDirectStore

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> = DirectStoreAAdapter()

    override fun setupView(savedInstanceState: Bundle?) {
        // Registering with the activity as lifecycle owner ties the callback to this activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        contentDsStoreBinding = ContentDsAStoreBinding.bind(viewbinding.root)
        logEventTracking(ShowDSINAPPEventMotion())

        isAtLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        // Hidden up front, while getContinueVersionTextView still hands the same view out.
        contentDsStoreBinding.continueVersionTxt.visibility = View.GONE

        contentDsStoreBinding.layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
            openUrlBrowser(this, UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
        }
        contentDsStoreBinding.layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
            openUrlBrowser(this, UNI_PRIVACY_POLICY, "Open Privacy Policy")
        }

        setUpDSTimer(contentDsStoreBinding)
        initUIByTimeCondition()

        getCloseButtonView().setOnRippleCompleteListener {
            logEventTracking(ClickCloseDSInAppEventMotion())
            showInterAdsAndFinish()
        }
    }

    /**
     * Uses the same background colour for the top and bottom halves of the countdown digits.
     */
    private fun setUpDSTimer(binding: ContentDsAStoreBinding) {
        binding.dsCountdownTimer.setDigitColor(getColor(R.color.ds_a_countdown_color))
        binding.dsCountdownTimer.setTopBGColor(getColor(R.color.ds_a_countdown_bg_color))
        binding.dsCountdownTimer.setBotBGColor(getColor(R.color.ds_a_countdown_bg_color))
    }

    private fun showInterAdsAndFinish() {
        // Purchased users skip the ad entirely.
        if (billingClientManager.isAppPurchased) {
            finish()
            return
        }
        // A false result means no ad was shown, so the activity finishes directly; when it is
        // true, finishing waits for onClosed.
        if (!adsManager.showInterstitialAd(this, "close_ds",
                interstitialAdCallback = object : InterstitialAdCallback {
                    override fun onImpression() {
                        super.onImpression()
                    }

                    override fun onClosed() {
                        super.onClosed()
                        finish()
                    }
                })
        ) {
            finish()
        }
    }

    /**
     * isDayOne() is called separately for the image, the title and the subtitle, so all three show
     * their 30 resources when it is true and their 50 resources otherwise, as long as it gives the
     * same answer each time.
     */
    private fun initUIByTimeCondition() {
        contentDsStoreBinding.imgHeader.setImageResource(
            if (isDayOne()) {
                R.drawable.bg_ds_30
            } else {
                R.drawable.bg_ds_50
            },
        )
        contentDsStoreBinding.dsTitle.text =
            getString(
                if (isDayOne()) {
                    R.string.ds_a_title_30
                } else {
                    R.string.ds_a_title_50
                },
            )
        contentDsStoreBinding.textGradientView.apply {
            text =
                getString(
                    if (isDayOne()) {
                        R.string.ds_a_sub_title_30
                    } else {
                        R.string.ds_a_sub_title_50
                    },
                )
            // The width is measured after the new text is set, so the gradient spans the whole
            // subtitle, running from (0, 0) to (width, textSize). With null positions the two
            // colours are spread evenly, and CLAMP keeps the end colours beyond that span.
            val width = this.paint.measureText(contentDsStoreBinding.textGradientView.text.toString())
            val textShader =
                LinearGradient(
                    0f, 0f, width, this.textSize,
                    intArrayOf(
                        Color.parseColor("#D197FF"),
                        Color.parseColor("#79E3AA"),
                    ),
                    null,
                    Shader.TileMode.CLAMP,
                )
            this.paint.shader = textShader
        }
    }

    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>,
    ) {
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)
        // Only the first trial SKU among the shown ones feeds the labels; when there is none, run
        // receives null and both trial labels are hidden.
        showingSkuDetail.firstOrNull {
            it.isTrial
        }.run {
            contentDsStoreBinding.txtTrialOfferValue.isVisible = this != null
            contentDsStoreBinding.txtTrialOfferTitle.isVisible = this != null
            if (this != null) {
                // Fills trial_value with that SKU's formatted price and its display name passed
                // through simplyName.
                contentDsStoreBinding.txtTrialOfferValue.text =
                    getString(
                        R.string.trial_value,
                        this.sku.skuDetails.getFormattedPrice(),
                        this.displayName.simplyName(),
                    )
            }
        }
    }

    override fun getContinueVersionTextView(): AppCompatTextView? = contentDsStoreBinding.continueVersionTxt
}
