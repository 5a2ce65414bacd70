/*
 * Shows the apps of the currently connected TV as a three-column grid, or a not-connected panel
 * with connect buttons when no device is set. setupView wires the buttons, builds an empty adapter
 * and the appListChange callback, then setupEmptyView observes the activity-scoped current device.
 * Each non-null device triggers an app load through AppsViewModel, whose result reaches the
 * adapter via appListChange. Item taps open the app directly for premium accounts, while other
 * accounts pass through a quota check first.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.TVAppInformation
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentAppsBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ChooseAppEvent
import ai.fenribex.universalremoteandroid.management.ShowListAppEvent
import ai.fenribex.universalremoteandroid.management.ViewAppScreen
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener
import ai.fenribex.universalremoteandroid.utils.openDirectStore

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.logEventTracking

import com.connectsdk.discovery.DiscoveryManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AppsFragment : Hilt_AppsFragment<FragmentAppsBinding>(FragmentAppsBinding::class.java) {
    companion object {
        const val TAG = "AppsFragment"

        /**
         * Takes no arguments, so the fragment needs nothing from a Bundle.
         */
        fun newInstance(): AppsFragment {
            return AppsFragment()
        }
    }

    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager

    @Inject
    lateinit var appPref: UniversalSharePref

    /**
     * Scoped to the activity, so currentDevice and connectToDevice are the same objects other
     * screens of that activity use; appsViewModel below lives only as long as this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val appsViewModel: AppsViewModel by viewModels()

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var adsManager: AdsManager
    /**
     * Nullable because it is created in setupView; appListChange and the item-click setup both
     * read it from here.
     */
    private var adapter: OtherAppAdapter? = null
    /**
     * Replaces the adapter's whole list and redraws every cell; it stays null until setupView
     * runs.
     */
    var appListChange: ((List<TVAppInformation>) -> Unit)? = null
    override fun setupView(savedInstanceState: Bundle?) {
        logEventTracking(ViewAppScreen())
        setupForEvents()
        // Starts empty; cells appear only once loadApps emits for a connected device.
        adapter = OtherAppAdapter(ArrayList())
        viewbinding?.rcv?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@AppsFragment.adapter
        }

        // Assigned before setupEmptyView, because the device observer can fire immediately and
        // calls this callback.
        appListChange = {
            with(adapter) {
                this?.updateList(it)
                this?.notifyDataSetChanged()
            }
        }

        setupEmptyView()
    }

    private fun setupForEvents() {
        viewbinding?.btnConnect.onDebounceClickListener {
            viewModel.connectToDevice()
        }
        // Shares the connect action with btnConnect, so both empty-state panels start the same
        // connection attempt.
        viewbinding?.btnConnectWhenNotFound.onDebounceClickListener {
            viewModel.connectToDevice()
        }
    }

    private fun setupEmptyView() {
        // Observed with viewLifecycleOwner, so a view rebuilt while the fragment lives drops the
        // earlier observer before setupView adds a new one.
        viewModel.currentDevice.observe(viewLifecycleOwner) {

            viewbinding?.apply {
                // With no device, the not-connected panel shows and the grid hides; with any
                // device it is the reverse, and the not-found panel stays hidden until a list
                // arrives.
                llNotConnected.visibility = if (it == null) View.VISIBLE else View.GONE
                rcv.visibility = if (it == null) View.GONE else View.VISIBLE
                llNotFoundApps.visibility = View.GONE

            }
            if (it != null) {
                // Each non-null device emission calls loadApps again and adds a new observer;
                // observers for a device that is no longer current ignore their results.
                appsViewModel.loadApps(it).observe(viewLifecycleOwner) { listApp ->
                    if (viewModel.currentDevice.value !== it) return@observe
                    logEventTracking(ShowListAppEvent())
                    appListChange?.invoke(listApp!!)
                    viewbinding?.apply {
                        // An empty result shows the not-found panel while the grid stays visible,
                        // so the user sees the message over an empty grid.
                        llNotFoundApps.visibility =
                            if (listApp.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                }
                // Registered again on every non-null emission, so the lambda captures that
                // emission's device as it.
                adapter?.setOnItemClick { position, appInfo ->
                    logEventTracking(ChooseAppEvent())
                    try {
                        // Free users spend cast quota; once it runs out the store screen is shown
                        if (!appManager.isPremiumAccount()) {
                            // A true result spends quota and opens the app; a false result sends
                            // the user to the store screen tagged with the cast-app-open source.
                            if (quotaManager.onEvent("quota_mira_cast")) {
                                appsViewModel.openApp(it, appInfo)
                            } else {
                                activity?.openDirectStore(
                                    appPref, false, false, "ds_cast_app_open"
                                )

                            }
                        } else {
                            appsViewModel.openApp(it, appInfo)
                        }
                    } catch (e: Exception) {
                        // Any exception from the quota check or openApp ends here; if the fragment
                        // is detached there is no context and no toast is shown.
                        context?.let { ctx ->
                            getString(R.string.device_not_supported).showToast(ctx, false)
                        }
                    }
                }
            }
        }
    }


}
