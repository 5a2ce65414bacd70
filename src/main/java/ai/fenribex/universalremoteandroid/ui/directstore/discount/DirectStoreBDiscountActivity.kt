/*
 * A discount store screen: it shows a countdown timer, a header and titles picked by `isDayOne()`,
 * a two-column benefit grid, a product list and a trial-offer row, plus terms and privacy links.
 * The base class gets its views and adapters through the overridden getters, and most of them read
 * `contentDsStoreBinding`. `setupView` must bind that field before any of those getters run. Both
 * the back gesture and the close button lead to `showInterAdsAndFinish`, which ends the screen at
 * once for purchasers and otherwise tries an interstitial ad first.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.timerview.TimerView
import ai.fenribex.universalremoteandroid.databinding.ActivityDirectStoreBDiscountBinding
import ai.fenribex.universalremoteandroid.databinding.ContentDsBStoreBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ClickCloseDSInAppEventMotion
import ai.fenribex.universalremoteandroid.management.ShowDSINAPPEventMotion
import ai.fenribex.universalremoteandroid.ui.directstore.StringListAdapter
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import ai.fenribex.universalremoteandroid.utils.simplyName

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.views.base.BaseDirectStoreAdapter

import com.andexert.library.RippleView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.BuildOption

@AndroidEntryPoint
class DirectStoreBDiscountActivity :
    Hilt_DirectStoreBDiscountActivity<ActivityDirectStoreBDiscountBinding>(ActivityDirectStoreBDiscountBinding::class.java) {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    private lateinit var contentDsStoreBinding: ContentDsBStoreBinding
    private var isAtLaunch = false

    /**
     * If the app is purchased, the callback disables itself before re-dispatching, so the
     * dispatcher skips it and the default back action runs; without that, `onBackPressed` would
     * call this callback again. Otherwise back takes the same path as the close button.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (billingClientManager.isAppPurchased) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    showInterAdsAndFinish()
                }
            }
        }

    /**
     * Reads the `lateinit` binding, so accessing the timer before `setupView` binds it throws.
     */
    override val timerView: TimerView get() = contentDsStoreBinding.dsCountdownTimer

    override fun getDSType(): String = appPref.dsTimerType

    override fun getBenefitAdapter(): StringListAdapter =
        StringListAdapter(this, R.layout.item_benefit_view_one, true)

    /**
     * Assigns a new two-column `GridLayoutManager` on every call, replacing any earlier one.
     */
    override fun getBenefitListView(): RecyclerView {
        val lv = contentDsStoreBinding.rvDirectStoreBenefit
        lv.layoutManager = GridLayoutManager(this, 2)
        return lv
    }

    override fun getTermTextView(): AppCompatTextView = contentDsStoreBinding.layoutTermPolicy.termTextView

    override fun getCloseButtonView(): RippleView = contentDsStoreBinding.closeButton

    override fun getListView(): RecyclerView = contentDsStoreBinding.rvDirectStore

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return DirectStoreBAdapter()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The callback is registered against this activity's lifecycle, so the dispatcher removes
        // it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Binding comes first, because the timer setup, the header update and the close listener
        // below all go through `contentDsStoreBinding`.
        contentDsStoreBinding = ContentDsBStoreBinding.bind(viewbinding.root)
        logEventTracking(ShowDSINAPPEventMotion())
        // Defaults to false when the launching intent carries no such extra.
        isAtLaunch = (intent.getBooleanExtra("KEY_AT_LAUNCH", false))
        // Hidden here; `getContinueVersionTextView` still hands this same view to the base class.
        contentDsStoreBinding.continueVersionTxt.visibility = View.GONE
        contentDsStoreBinding.layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
            openUrlBrowser(this, UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
        }
        contentDsStoreBinding.layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
            openUrlBrowser(this, UNI_PRIVACY_POLICY, "Open Privacy Policy")
        }
        setUpDSTimer(contentDsStoreBinding)
        initUIByTimeCondition()
        // Logs the close event, then follows the same exit path as back for non-purchasers.
        getCloseButtonView().setOnRippleCompleteListener(
            {
                logEventTracking(ClickCloseDSInAppEventMotion())
                showInterAdsAndFinish()
            },
        )
    }

    private fun setUpDSTimer(binding: ContentDsBStoreBinding) {
        binding.dsCountdownTimer.setDigitColor(getColor(R.color.ds_b_countdown_color))
        binding.dsCountdownTimer.setTopBGColor(getColor(R.color.ds_b_countdown_top_bg_color))
        binding.dsCountdownTimer.setBotBGColor(getColor(R.color.ds_b_countdown_bot_bg_color))
    }

    private fun showInterAdsAndFinish() {
        // Purchasers never see the ad and leave at once.
        if (billingClientManager.isAppPurchased) {
            finish()
            return
        }
        // `showInterstitialAd` returns whether an ad is being shown. True means finishing is
        // deferred to `onClosed`, so the screen stays open until the ad is dismissed. False means
        // nothing was shown, and the screen finishes immediately below.
        if (!adsManager.showInterstitialAd(this, "close_ds", interstitialAdCallback = object : InterstitialAdCallback {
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

    private fun initUIByTimeCondition() {
        // All three choices use `isDayOne()`: true picks the `_30` image and strings, false picks
        // the `_50` ones.
        contentDsStoreBinding.imgHeader.setImageResource(if (isDayOne()) R.drawable.bg_ds_30 else R.drawable.bg_ds_50)
        contentDsStoreBinding.dsTitle.text =
            getString(
                if (isDayOne()) {
                    R.string.ds_b_title_30
                } else {
                    R.string.ds_b_title_50
                },
            )
        contentDsStoreBinding.textGradientView.text =
            getString(
                if (isDayOne()) {
                    R.string.ds_b_sub_title_30
                } else {
                    R.string.ds_b_sub_title_50
                },
            )
    }

    override fun getIsTestingDirectStore(): Boolean {
        // Tells the base class whether to run the store in testing-purchase mode, taken from the
        // build options.
        return BuildOption.TESTING_PURCHASE
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>,
    ) {
        // The base class handles the lists first; this override then only adjusts the trial row.
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)

        // Picks the first trial among the displayed SKUs only. For example, with [monthly,
        // yearly-trial, weekly-trial] the yearly trial is used. With an empty list or no trial,
        // both trial views are hidden and their text is left as it was.
        val trialItem = showingSkuDetail.firstOrNull { it.isTrial }
        contentDsStoreBinding.txtTrialOfferValue.isVisible = trialItem != null
        contentDsStoreBinding.txtTrialOfferTitle.isVisible = trialItem != null
        if (trialItem != null) {
            // The formatted price and the shortened display name fill the two placeholders of
            // `trial_value`.
            contentDsStoreBinding.txtTrialOfferValue.text =
                getString(
                    R.string.trial_value,
                    trialItem.sku.skuDetails.getFormattedPrice(),
                    trialItem.displayName.simplyName(),
                )
        }
    }

    override fun getContinueVersionTextView(): AppCompatTextView = contentDsStoreBinding.continueVersionTxt
}
