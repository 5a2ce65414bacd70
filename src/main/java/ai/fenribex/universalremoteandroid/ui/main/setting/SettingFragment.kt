/*
 * Drives the settings screen, whose setupView first wires the premium card to purchase state, then
 * builds the settings list and the premium button. Purchase state comes from
 * billingClientManager's LiveData. Each value is copied into appManager and, when a view binding
 * exists, reshapes the premium card. Every SettingItem carries its own click lambda, which
 * SettingAdapter runs on tap. Most of these lambdas act through the host activity and do nothing
 * while the fragment is detached.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.SettingItem
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentSettingBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ViewManageSubscription
import ai.fenribex.universalremoteandroid.management.ViewSettingStore
import ai.fenribex.universalremoteandroid.ui.main.setting.store.StoreActivity
import ai.fenribex.universalremoteandroid.ui.main.setting.subscription.ManageSubscriptionsActivity
import ai.fenribex.universalremoteandroid.utils.FAQ
import ai.fenribex.universalremoteandroid.utils.UNI_PRIVACY_POLICY
import ai.fenribex.universalremoteandroid.utils.buildCSEmailFooter
import ai.fenribex.universalremoteandroid.utils.openDirectStore
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import co.solvaza.library.extension.getApplicationName
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showAppInPlayStore
import co.solvaza.library.extension.startMailSupport
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingFragment :
    Hilt_SettingFragment<FragmentSettingBinding>(FragmentSettingBinding::class.java) {
    /**
     * The injected lateinit fields are filled by Hilt on attach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPref: UniversalSharePref

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    companion object {
        /**
         * Returns a fragment built with no arguments.
         */
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        initView()

        // The two steps do not depend on each other; the observer and the list are set up
        // independently.
        setupEvent()
    }

    private fun initView() {
        // Observed with viewLifecycleOwner, so a view rebuilt while the fragment lives drops the
        // earlier observer before setupView adds a new one.
        billingClientManager.isAppPurchasedLiveData.observe(viewLifecycleOwner) { isAppPurchased ->
            appManager.setPremiumAccount(isAppPurchased)

            // A null binding skips only the view updates.
            viewbinding?.let { binding ->
                if (isAppPurchased) {
                    // The ad container is cleared on a purchase, and nothing here refills it when
                    // the value turns false.
                    binding.adView.removeAllViews()
                }

                binding.imgPremiumLogo.setImageResource(
                    if (isAppPurchased) R.drawable.ic_setting_on_premeum
                    else R.drawable.ic_go_premium
                )
                binding.txtPremiumTitle.text = getString(
                    if (isAppPurchased) R.string.youre_on_premium
                    else R.string.go_premium
                )
                binding.txtPremiumDescription.visibility = if (isAppPurchased) View.GONE else View.VISIBLE
                // A purchased account disables the button, so its click can no longer open the
                // direct store.
                binding.btnPremium.isEnabled = !isAppPurchased
                binding.nextImg.visibility = if (isAppPurchased) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupEvent() {
        // The list is rebuilt on each setupView, and getString needs the fragment attached to a
        // context.
        val settingItems = getSettingsList()
        val settingAdapter = SettingAdapter(settingItems)
        // A null binding leaves the list unattached and the button without a listener.
        viewbinding?.let {
            settingAdapter.setRecycleView(it.rvSettings)

            it.btnPremium.setOnClickListener {
                activity?.let { activity ->
                    activity.openDirectStore(
                        appPref,
                        isAtLaunch = false, isAutoShow = false,
                        "ds_setting_open"
                    )
                }
            }
        }
    }

    private fun getSettingsList(): ArrayList<SettingItem> {
        return arrayListOf(
            SettingItem(
                R.drawable.ic_store,
                getString(R.string.setting_store)
            ) {
                // The event is logged before the launch, so it is recorded even when starting the
                // activity fails.
                logEventTracking(ViewSettingStore())
                activity?.apply {
                    // Any exception from building or starting the intent is passed to
                    // handleExecption instead of crashing the screen.
                    try {
                        val intent = Intent(this, StoreActivity::class.java)
                        startActivity(intent)
                    } catch (e: Exception) {
                        handleExecption(e)
                    }
                }
            },
            SettingItem(
                R.drawable.ic_subscription,
                getString(R.string.manager_subscription)
            ) {
                logEventTracking(ViewManageSubscription())
                activity?.apply {
                    try {
                        val intent = Intent(this, ManageSubscriptionsActivity::class.java)
                        startActivity(intent)
                    } catch (e: Exception) {
                        handleExecption(e)
                    }
                }
            },
            SettingItem(
                R.drawable.ic_faqs,
                getString(R.string.setting_faqs)
            ) {
                activity?.apply {
                    // The FAQ link and a label string are passed to the activity's openUrlBrowser.
                    openUrlBrowser(FAQ, "FAQ")
                }
            },
            SettingItem(
                R.drawable.ic_other_apps,
                getString(R.string.setting_other_apps)
            ) {
                // This entry uses the fragment's own startActivity with an ACTION_VIEW intent on
                // the developer page URI, so the system chooses the handler.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
                    )
                )
            },
            SettingItem(
                R.drawable.ic_email,
                getString(R.string.setting_email)
            ) {
                activity?.apply {
                    // The generated footer becomes the mail body; the address comes from a string
                    // resource.
                    val message = buildCSEmailFooter()
                    val receiverEmail = getString(R.string.metaverse_suport_email)
                    startMailSupport(
                        receiverEmail,
                        null,
                        null,
                        message,
                        null
                    )
                }
            },
            SettingItem(
                R.drawable.ic_review,
                getString(R.string.setting_review)
            ) {
                activity?.apply {
                    // Opens this app's store listing through the activity extension.
                    showAppInPlayStore()
                }
            },
            SettingItem(
                R.drawable.ic_share,
                getString(R.string.setting_share)
            ) {

                activity?.apply {
                    // Shares plain text with a store link built from the running packageName, so
                    // each build shares the link to its own package.
                    ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle(getApplicationName())
                        .setText("http://play.google.com/store/apps/details?id=" + this.packageName)
                        .startChooser()
                }
            },
            SettingItem(
                R.drawable.ic_privacy,
                getString(R.string.setting_privacy)
            ) {
                activity?.apply {
                    // The privacy policy link is opened the same way as the FAQ, with its own
                    // label.
                    openUrlBrowser(
                        UNI_PRIVACY_POLICY,
                        "Open Privacy Policy"
                    )
                }
            },
        )
    }
}
