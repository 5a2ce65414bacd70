/*
 * Fetches Firebase Remote Config and writes the fetched values into a caller-supplied list of
 * key/value pairs. Each pair's current value doubles as its type hint and fallback. reloadConfig
 * applies optional defaults and a fetch interval, then fetchConfigs does several things: it
 * publishes status through GlobalData.liveDataRemoteConfig, registers a real-time update listener,
 * and runs fetchAndActivate, retrying once on failure. loadConfig converts each key according to
 * the runtime type of its current value. Live updates are also broadcast as true or false on
 * flowUpdate. The optional result callback can fire twice for one call: once from cached data and
 * again when the fetch completes.
 */
package co.solvaza.library.managers

import co.solvaza.library.GlobalData
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.RemoteConfigStatus
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RemoteConfigManager {
    companion object {
        /**
         * Built with no replay and no buffer, so an emit with no collectors is dropped. With
         * collectors present, emit suspends until each one has received the value.
         */
        val flowUpdate = MutableSharedFlow<Boolean>()

        /**
         * defaultId is passed straight to setDefaultsAsync. Neither that task nor the settings
         * task is awaited before fetching starts.
         */
        fun reloadConfig(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            configList: List<MyPair<String, Any>>,
            defaultId: Int? = null,
            retry: Boolean,
            cache: Boolean = true,
            result: ((result: Boolean, shouldUpdate: Boolean, lastFetchStatus: Boolean) -> Unit)? = null,
        ) {
            showLog("reloadConfig")
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = cachedExpiration
            }

            if (defaultId != null) {
                firebaseRemoteConfig.setDefaultsAsync(defaultId)
            }

            // With cache false the interval setting is left as it was, so the 30-minute value is
            // not applied by this call.
            if (cache) {
                firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            }

            // Only exceptions thrown synchronously inside fetchConfigs reach this catch. Fetch
            // failures arrive later through the task listeners.
            try {
                fetchConfigs(firebaseRemoteConfig, configList, result, retry, isDefaultData = defaultId != null)
            } catch (e: Exception) {
                e.fillInStackTrace()
                result?.invoke(false, false, false)
            }
        }

        /**
         * Always 30 minutes, which is 1800 seconds.
         */
        internal val cachedExpiration: Long
            get() {
                return TimeUnit.MINUTES.toSeconds(30)
            }

        private fun fetchConfigs(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            configList: List<MyPair<String, Any>>,
            result: ((result: Boolean, shouldUpdate: Boolean, lastFetchStatus: Boolean) -> Unit)? = null,
            isShouldRetry: Boolean,
            isDefaultData: Boolean,
        ) {
            // A call made while a fetch is LOADING returns here, so its result callback is never
            // invoked.
            if (GlobalData.liveDataRemoteConfig.value == RemoteConfigStatus.LOADING) return
            GlobalData.liveDataRemoteConfig.postValue(RemoteConfigStatus.LOADING)
            // if last fetch status is success reuse data
            if (firebaseRemoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
                loadConfig(configList, firebaseRemoteConfig, false)
                GlobalData.liveDataRemoteConfig.postValue(RemoteConfigStatus.LOAD_SUCCESS)
                result?.invoke(true, false, false)
            }

            // Every fetchConfigs call, including the retry, registers a listener for server-pushed
            // changes.
            firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // loadConfig runs only after activation completes and forces remote values.
                    // The flow emits true without waiting for that activation.
                    if (configUpdate.updatedKeys.isNotEmpty()) {
                        firebaseRemoteConfig.activate().addOnCompleteListener {
                            loadConfig(configList, firebaseRemoteConfig, true)
                        }

                        CoroutineScope(Dispatchers.IO).launch{
                            flowUpdate.emit(true)
                        }
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    CoroutineScope(Dispatchers.IO).launch{
                        flowUpdate.emit(false)
                    }
                }
            })

            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        showLog("Config params updated: ${task.result}")
                        // Since isSuccessful is already true here, this equals task.result. That
                        // result is true when newly fetched values were activated, and false when
                        // they were already active.
                        val isShouldUpdate = task.isSuccessful && task.result
                        GlobalData.liveDataRemoteConfig.postValue(RemoteConfigStatus.LOAD_SUCCESS)
                        loadConfig(configList, firebaseRemoteConfig, isShouldUpdate)
                        // Reports (false, shouldUpdate, true).
                        result?.invoke(false, task.result, task.isSuccessful)
                    } else {
                        if (isShouldRetry) {
                            showLog("Fetch failed, retry!")
                            // The status is set directly rather than posted, so the recursive
                            // call's LOADING check sees LOAD_FAIL at once and does not return
                            // early.
                            GlobalData.liveDataRemoteConfig.value = RemoteConfigStatus.LOAD_FAIL
                            // isShouldRetry is false in the nested call, so there are at most two
                            // fetch attempts per reloadConfig.
                            fetchConfigs(
                                firebaseRemoteConfig,
                                configList,
                                result,
                                isShouldRetry = false,
                                isDefaultData = isDefaultData
                            )
                        } else {
                            // Once retries are exhausted, a caller that supplied defaults gets
                            // LOAD_DEFAULT and the defaults are loaded with force. Without
                            // defaults the caller gets LOAD_FAIL and the exception is reported.
                            GlobalData.liveDataRemoteConfig.postValue(if (isDefaultData) RemoteConfigStatus.LOAD_DEFAULT else RemoteConfigStatus.LOAD_FAIL)
                            if (isDefaultData) {
                                loadConfig(configList, firebaseRemoteConfig, true)
                            } else {
                                showLog("Fetch failed, Stop!")
                                task.exception?.handleExecption()
                            }
                            showLog("reloadRemoteConfig lastFetchStatus")
                            // The first flag tells whether some earlier fetch had succeeded, even
                            // though this one failed.
                            result?.invoke(
                                firebaseRemoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS,
                                false,
                                false
                            )
                        }
                    }
                }
                .addOnFailureListener { exception ->
                    exception.handleExecption()
                }
        }

        /**
         * Only values whose source is REMOTE or DEFAULT are read; any other source keeps the
         * pair's current value. For a pair ("x", 5) with a fetched "0", the result is 5 when
         * forceLoadingFromRemoteConfig is false and 0 when it is true. An empty string always
         * becomes zero.
         */
        internal fun loadConfig(
            configList: List<MyPair<String, Any>>,
            firebaseRemoteConfig: FirebaseRemoteConfig,
            forceLoadingFromRemoteConfig: Boolean
        ) {
            configList.forEach {
                try {
                    val value = firebaseRemoteConfig.getValue(it.first)
                    val isCanRead = value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
                            || value.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
                    val valAsString = value.asString()

                    it.second = if (isCanRead) {
                        when (it.second) {
                            is Int -> {
                                // A non-integer such as "1.5" makes toInt throw. The catch below
                                // then leaves the pair unchanged.
                                if (valAsString.isEmpty()) 0 else {
                                    var value = valAsString.toInt()
                                    if (value == 0 && !forceLoadingFromRemoteConfig) value =
                                        it.second as Int
                                    value
                                }
                            }

                            is Long -> {
                                if (valAsString.isEmpty()) 0L else {
                                    // The initializer's value still refers to the outer config
                                    // value, because the new var is not in scope until after its
                                    // own declaration.
                                    var value = value.asLong()
                                    if (value == 0L && !forceLoadingFromRemoteConfig) value =
                                        it.second as Long
                                    value
                                }
                            }

                            is Double -> {
                                if (valAsString.isEmpty()) 0.0 else {
                                    var value = value.asDouble()
                                    if (value == 0.0 && !forceLoadingFromRemoteConfig) value =
                                        it.second as Double
                                    value
                                }
                            }

                            is Float -> {
                                if (valAsString.isEmpty()) 0f else {
                                    var value = valAsString.toFloat()
                                    if (value == 0f && !forceLoadingFromRemoteConfig) value =
                                        it.second as Float
                                    value
                                }
                            }

                            is Boolean -> {
                                // Booleans are taken as fetched, with no fallback to the current
                                // value.
                                value.asBoolean()
                            }

                            is String -> {
                                // An empty remote string keeps the current string unless loading
                                // is forced.
                                var value = value.asString()
                                if (value.isEmpty() && !forceLoadingFromRemoteConfig) value =
                                    it.second as String
                                value
                            }

                            else -> {
                                // Any other type is replaced by the string form, so the pair's
                                // value type changes to String.
                                value.asString()
                            }
                        }
                    } else {
                        it.second
                    }
                } catch (ex: Exception) {
                    // A failed conversion is reported and the loop continues with the next pair.
                    ex.handleExecption()
                }
            }

        }
    }
}
