/*
 * Splash screen that waits, asks for consent, then routes to onboarding or the main screen.
 * setupView prepares the crypto config on a background thread if it cannot be read, and schedules
 * showConsentForm after DELAY_TIME. onStart can also call showConsentForm once the reload-ads flag
 * reports false. onNextAction leads to handleGoNext, which starts destinationIntent and finishes
 * the splash, either directly or through the open-app ad callbacks.
 */
package ai.fenribex.universalremoteandroid.ui.splash

import ai.fenribex.remoteSDK.firetv.AdbUtils
import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.ActivitySplashBinding
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.onboarding.OnboardActivity
import ai.fenribex.universalremoteandroid.utils.defaultFalse
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.extension.liveDataReloadAds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BuildOption

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(ActivitySplashBinding::class.java) {

    @Inject
    lateinit var appPreference: UniversalSharePref


    companion object {
        /**
         * In milliseconds. It is used both for the splash wait before consent and for the extra
         * wait when remote config has not loaded.
         */
        const val DELAY_TIME: Long = 3000
    }

    /**
     * Evaluated on every access, so it reflects stopShowOnboard at the moment navigation happens.
     * Onboarding is chosen only when remote config enables it and the user has not finished it.
     * Every other case goes to MainActivity.
     */
    val destinationIntent: Intent
        get() {
            // This cast throws if the config pair's second value is not a Boolean.
            return when (RemoteConfigValues.IS_SHOW_ONBOARD.second as Boolean) {
                true ->
                    when (appPreference.stopShowOnboard) {
                        true ->
                            Intent(
                                this, MainActivity::class.java
                            )

                        false ->
                            Intent(
                                this, OnboardActivity::class.java
                            )
                    }

                false ->
                    Intent(
                        this, MainActivity::class.java
                    )
            }
        }

    override fun onStart() {
        // An anonymous object is used instead of a lambda so the observer can remove itself
        // through this after the first false value. That stops the form from being requested on
        // later changes.
        liveDataReloadAds.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (!value) {
                    showConsentForm()
                    liveDataReloadAds.removeObserver(this)
                }
            }
        })
        super.onStart()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The write runs on a plain thread so file IO does not block the splash. Navigation does
        // not wait for it.
        if (AdbUtils.readCryptoConfig(filesDir) == null) {
            Thread {
                AdbUtils.writeNewCryptoConfig(filesDir)
            }.start()
        }
        lifecycleScope.launch {
            // Running in lifecycleScope means the delayed call is cancelled if the activity is
            // destroyed first.
            delay(DELAY_TIME)
            showConsentForm()
        }
    }

    override fun onNextAction() {
        handleGoNext()
    }

    private fun handleGoNext() {
        lifecycleScope.launch(Dispatchers.Main) {
            // There is one extra wait only when remote config is not loaded. The check is not
            // repeated, so routing may still run before config arrives.
            if (!appPreference.isRemoteConfigLoaded()) delay(DELAY_TIME)

            // The open-app ad is used only when all four conditions hold: the local flag is set,
            // the app is not purchased, remote config enables cold-start open ads and the build
            // shows ads.
            if (appPreference.showDsFirstLocally && !appPreference.isAppPurchased().defaultFalse() && RemoteConfigValues.isOpenAdColdStart() && BuildOption.SHOW_ADS) {
                showOpenAdsAndFinish()
            } else {
                openActivityAndClearStack(destinationIntent)
            }
        }
    }

    private fun showOpenAdsAndFinish() {
        // Navigation runs after the ad is dismissed, or at once when the load reports false. A
        // successful load waits for the dismiss callback.
        adsManager.showOpenAppAdsWaitLoadAds(
            this,
            onAdsDismiss = { openActivityAndClearStack(destinationIntent) },
            onAdsLoaded = {
                if (!it) openActivityAndClearStack(destinationIntent)
            },
        )
    }

    private fun openActivityAndClearStack(intent: Intent) {
        startActivity(intent)
        // Called right after startActivity so the fade replaces the default transition. finish
        // then removes the splash from the back stack.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }
}
