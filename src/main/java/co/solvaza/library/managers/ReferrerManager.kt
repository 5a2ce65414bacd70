/*
 * Fetches the install referrer string from the Play install referrer service and records its UTM
 * campaign values as Firebase Analytics user properties. getReferrerInfo first checks a boolean
 * preference and stores it as true before connecting, so later calls return early once it reads
 * true. The client built in init then connects. On an OK response the raw referrer goes to the
 * optional callback, each UTM key present in it is set as a user property, and the connection is
 * ended.
 */
package co.solvaza.library.managers

import android.app.Application
import android.net.Uri
import co.solvaza.library.extension.getSharePref
import co.solvaza.library.extension.showLog
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The callback, when given, gets the unparsed referrer string.
 */
class ReferrerManager(
    private val app: Application,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val referrerUrlCallback: ((String) -> Unit)? = null
) {

    private val referrerClient: InstallReferrerClient

    fun getReferrerInfo() {
        val preference = BaseSharePreference(app)
        // A missing value counts as not yet fetched.
        val isSet: Boolean = preference.context.getSharePref()
            .getBoolean("PREF_REFERRAL_INFO", false)

        if (isSet) {
            return
        }

        // The flag is set before connecting, so a failed or non-OK attempt is not retried by later
        // calls.
        preference.storeData("PREF_REFERRAL_INFO", true)

        try {
            // startConnection returns at once, and results arrive later on the listener.
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {

                    // Only OK is handled; other response codes fall through with no action.
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> try {
                            val response = referrerClient.installReferrer


                            response.installReferrer.let { referrerUrl: String ->
                                showLog("referrerUrl=$referrerUrl")
                                referrerUrlCallback?.invoke(referrerUrl)
                                // Prefix a dummy URL so the referrer string can be parsed as a query
                                val uri = Uri.parse("http://example.com/pro?" + referrerUrl)

                                // For referrer utm_source=google&utm_medium=cpc this returns
                                // google and sets Android_utm_source; keys not in the string give
                                // null and are skipped.
                                uri.getQueryParameter(UTM_SOURCE)?.let {
                                    firebaseAnalytics.setUserProperty(
                                        "Android_utm_source",
                                        it.also { showLog("$UTM_SOURCE: $it") })
                                }

                                uri.getQueryParameter(UTM_MEDIUM)?.let {
                                    firebaseAnalytics.setUserProperty(
                                        "Android_utm_medium",
                                        it.also { showLog("$UTM_MEDIUM: $it") })
                                }

                                uri.getQueryParameter(UTM_TERM)?.let {
                                    firebaseAnalytics.setUserProperty(
                                        "Android_utm_term",
                                        it.also { showLog("$UTM_TERM: $it") })
                                }

                                uri.getQueryParameter(UTM_CONTENT)?.let {
                                    firebaseAnalytics.setUserProperty(
                                        "Android_utm_content",
                                        it.also { showLog("$UTM_CONTENT: $it") })
                                }

                                uri.getQueryParameter(UTM_CAMPAIGN)?.let {
                                    firebaseAnalytics.setUserProperty(
                                        "Android_utm_campaign",
                                        it.also { showLog("$UTM_CAMPAIGN: $it") })
                                }
                            }

                            // Reached only if reading and parsing all succeed; an exception jumps
                            // to the catch and skips this call.
                            referrerClient.endConnection()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }


                // The service dropped, so the connection is ended, not retried.
                override fun onInstallReferrerServiceDisconnected() {
                    referrerClient.endConnection()
                }
            })
        } catch (e: Exception) {
            // startConnection itself threw, so the client is closed and then the error is printed.
            referrerClient.endConnection()
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Query keys read from the referrer; each is stored under Android_ plus the key.
         */
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_TERM = "utm_term"
        private const val UTM_CONTENT = "utm_content"
        private const val UTM_CAMPAIGN = "utm_campaign"
    }

    init {
        // Runs at construction, so the client exists before getReferrerInfo can use it.
        referrerClient = InstallReferrerClient.newBuilder(app).build()
    }
}
