/*
 * Base activity for view-binding screens that hands the injected billing manager to the common
 * base and runs the ads consent flow. The consent form gets two callbacks; both end in
 * onNextAction, which subclasses override. The second callback also starts ads when no purchase is
 * recorded.
 */
package ai.fenribex.universalremoteandroid.base

import androidx.viewbinding.ViewBinding

import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.views.base.CommonBaseActivity

import javax.inject.Inject

import unnamed.BuildOption

abstract class BaseActivity<T : ViewBinding>(clazz: Class<T>) : CommonBaseActivity<T>(clazz) {

    override fun getBillingManager(): BillingClientManager {
        return billingClientManager
    }

    /**
     * This flag is reset to false on every onStart, before the superclass start logic runs, and
     * only this class can set it.
     */
    var notShowOpenAdsResume: Boolean = false
        private set

    protected val sharePreference: BaseSharePreference by lazy {
        BaseSharePreference(this)
    }

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * This uses the lateinit injected fields, so calling it before injection throws
     * UninitializedPropertyAccessException.
     */
    fun showConsentForm() {
        adsManager.showConsentForm(
            this,
            true,
            BuildOption.SHOW_ADS,
            BuildOption.TESTING_ADS,
            "9D95D6B41CEE80D47A6EADEB434E2F8C",
            0,
            {
                onNextAction()
            },
            {
                if (!billingClientManager.isAppPurchased) {
                    adsManager.init()
                }
                onNextAction()
            }
        )
    }

    override fun onStart() {
        notShowOpenAdsResume = false
        super.onStart()
    }

    open fun onNextAction() {

    }

}
