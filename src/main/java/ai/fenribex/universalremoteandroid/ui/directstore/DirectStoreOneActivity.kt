/*
 * Shows a purchase screen and hands its lists, adapters and text views to the inherited
 * direct-store base through overriding getters, each of which reads contentDsStoreBinding.
 * setupView binds that layout, logs a show event, wires the term and privacy links, and sends both
 * the close button and back press to showInterAdsAndFinish. That exit path finishes at once for
 * purchasers and otherwise tries an interstitial first. When SKU lists arrive,
 * handleOnSkuListUpdate shows a trial offer line for the first trial SKU on display.
 */
package ai.fenribex.universalremoteandroid.ui.directstore

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.databinding.ActivityDirectStoreOneBinding
import ai.fenribex.universalremoteandroid.databinding.ContentDsStoreBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ClickCloseDSInAppEventMotion
import ai.fenribex.universalremoteandroid.management.ShowDSINAPPEventMotion
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.UNI_TERM_AND_CONDITIONS
import ai.fenribex.universalremoteandroid.utils.simplyName

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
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
class DirectStoreOneActivity :
    Hilt_DirectStoreOneActivity<ActivityDirectStoreOneBinding>(ActivityDirectStoreOneBinding::class.java) {
    /**
     * Kept true, so initImage shows the header image whether or not isTablet() holds.
     */
    private val enableBanner = true

    /**
     * Binding for the content layout xml file
     */
    private lateinit var contentDsStoreBinding: ContentDsStoreBinding

    /**
     * Set from the KEY_AT_LAUNCH intent extra, and false when the extra is missing.
     */
    private var isAtLaunch: Boolean = false

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var adsManager: AdsManager
    override fun setupView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Binds the content layout onto the root of the inherited view binding; the getters below
        // all read this lateinit field, and reading it before this line throws
        // UninitializedPropertyAccessException.
        contentDsStoreBinding = ContentDsStoreBinding.bind(viewbinding.root)
        logEventTracking(ShowDSINAPPEventMotion())
        isAtLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)

        // Hidden from the start, although getContinueVersionTextView still hands this view out.
        contentDsStoreBinding.continueVersionTxt.visibility = View.GONE

        contentDsStoreBinding.layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
            openUrlBrowser(this, UNI_TERM_AND_CONDITIONS, "Open Term And Conditions")
        }
        contentDsStoreBinding.layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
            openUrlBrowser(this, UNI_PRIVACY_POLICY, "Open Privacy Policy")
        }
        initImage()
        // The close event is logged before the ad decision, so a close is counted even when an ad
        // then delays finishing.
        getCloseButtonView().setOnRippleCompleteListener {
            logEventTracking(ClickCloseDSInAppEventMotion())
            showInterAdsAndFinish()
        }
    }

    /**
     * Purchasers finish immediately; otherwise, if showInterstitialAd returns true, finish waits
     * for onClosed, and if it returns false because no ad was shown, finish runs right here.
     */
    private fun showInterAdsAndFinish() {
        if (billingClientManager.isAppPurchased) {
            finish()
            return
        }
        val isAdsShowing =
            adsManager.showInterstitialAd(
                this,
                "close_ds",
                interstitialAdCallback = object : InterstitialAdCallback {
                    override fun onClosed() {
                        super.onClosed()
                        finish()
                    }
                }
            )
        if (!isAdsShowing) {
            finish()
        }
    }

    private fun initImage() {
        contentDsStoreBinding.imgHeader.visibility =
            if (isTablet() || enableBanner) View.VISIBLE else View.GONE
    }

    override fun getBenefitAdapter(): StringListAdapter {
        return StringListAdapter(this, R.layout.item_benefit_view_one, true)
    }

    override fun getBenefitListView(): RecyclerView {
        val benefitListView = contentDsStoreBinding.rvDirectStoreBenefit
        // Two columns, so five benefits, for example, lay out as rows of two, two and one.
        benefitListView.layoutManager = GridLayoutManager(this, 2)
        return benefitListView
    }

    override fun getTermTextView(): AppCompatTextView {
        return contentDsStoreBinding.layoutTermPolicy.termTextView
    }

    override fun getCloseButtonView(): RippleView {
        return contentDsStoreBinding.closeButton
    }

    override fun getListView(): RecyclerView {
        return contentDsStoreBinding.rvDirectStore
    }

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return DirectStoreOneAdapter()
    }

    /**
     * Returns the build-time BuildOption.TESTING_PURCHASE flag rather than a runtime setting.
     */
    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (billingClientManager.isAppPurchased) {
                // Disabling first lets the re-dispatched press fall through to the next handler or
                // the default finish; left enabled, onBackPressed would call straight back into
                // this handler.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } else {
                showInterAdsAndFinish()
            }
        }
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>
    ) {
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)
        // Only the first trial SKU among those shown is used; for [monthly, yearly with trial] the
        // yearly SKU drives the text, and an empty list gives null, which hides both views.
        val trialSkuInfo = showingSkuDetail.firstOrNull {
            it.isTrial
        }
        contentDsStoreBinding.txtTrialOfferValue.visibility =
            if (trialSkuInfo != null) View.VISIBLE else View.GONE
        contentDsStoreBinding.txtTrialOfferTitle.visibility =
            if (trialSkuInfo != null) View.VISIBLE else View.GONE
        if (trialSkuInfo != null) {
            // Fills trial_value with the SKU's formatted price and its display name passed through
            // simplyName.
            contentDsStoreBinding.txtTrialOfferValue.text = getString(
                R.string.trial_value,
                trialSkuInfo.sku.skuDetails.getFormattedPrice(),
                trialSkuInfo.displayName.simplyName()
            )
        }
        contentDsStoreBinding.txtTrialOfferTitle.visibility =
            if (trialSkuInfo != null) View.VISIBLE else View.GONE
        contentDsStoreBinding.txtTrialOfferValue.visibility =
            if (trialSkuInfo != null) View.VISIBLE else View.GONE
    }

    override fun getContinueVersionTextView(): AppCompatTextView {
        return contentDsStoreBinding.continueVersionTxt
    }


}
