/*
 * Builds the list of apps installed on a connected TV and opens a chosen one, picking the
 * transport by TV brand. loadApps returns a LiveData at once and fills it later from a
 * brand-specific callback or coroutine. Missing services and reported errors go through
 * postNotFoundApps, which posts an empty list. For Samsung, the app list first passes through an
 * RxJava chain that fetches each icon as base64 and stores it on the AppInfo itself; only then are
 * the apps mapped and posted. openApp chooses between Samsung, Fire TV and the generic launcher in
 * the same way.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps

import ai.fenribex.remoteSDK.firetv.FireTVManager
import ai.fenribex.remoteSDK.firetv.data.FireTVDevice
import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.remoteSDK.samsung.response.AppInfo
import ai.fenribex.remoteSDK.samsung.response.AppListResponse
import ai.fenribex.remoteSDK.sony.SonyAppListListener
import ai.fenribex.remoteSDK.sony.SonyService
import ai.fenribex.universalremoteandroid.base.BaseViewModel
import ai.fenribex.universalremoteandroid.data.TVAppInformation
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.AppDetectEvent
import ai.fenribex.universalremoteandroid.management.NoChanelFoundEvent
import ai.fenribex.universalremoteandroid.management.SuccessfulCastAppEvent
import ai.fenribex.universalremoteandroid.utils.SonyAppIcon
import ai.fenribex.universalremoteandroid.utils.default
import ai.fenribex.universalremoteandroid.utils.getLGAppInfos
import ai.fenribex.universalremoteandroid.utils.isLGTV
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.isSonyTV
import ai.fenribex.universalremoteandroid.utils.launcherControl
import ai.fenribex.universalremoteandroid.utils.parseIcon
import ai.fenribex.universalremoteandroid.utils.parseLGAppIcon

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.mySubscribe
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.extension.toJsonObject
import co.solvaza.library.managers.logEventTracking

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray

class AppsViewModel @Inject constructor(
    app: Application,
    val universalSharePref: UniversalSharePref,
    val samsungControlManager: SamsungControlManager,
    val fireTVManager: FireTVManager
) : BaseViewModel(app) {
    /**
     * Every call returns a new LiveData, so the caller must observe the returned instance; values
     * arrive later through postValue from callback threads. The branches are checked in order
     * (Samsung, LG, Sony, FireTVDevice, then the rest), so a device that matches more than one
     * check takes the first branch.
     */
    fun loadApps(connectableDevice: ConnectableDevice): LiveData<List<TVAppInformation>> {
        logEventTracking(AppDetectEvent())
        val result: MutableLiveData<List<TVAppInformation>> = MutableLiveData()
        when {
            connectableDevice.isSamsungTV -> {
                samsungControlManager.getInstalledApp {
                    if (it != null) {
                        // The icon pass writes base64Image into the same AppInfo objects held by
                        // this response, so the mapping inside this callback reads the updated
                        // objects. If the nested data is null, nothing is posted.
                        getAppIconFromTV(it) {
                            it.data?.data?.let {
                                val apps = it.map { appInfo ->
                                    TVAppInformation(
                                        appInfo.appId,
                                        appInfo.name.orEmpty(),
                                        appInfo.icon,
                                        appInfo.base64Image,
                                        appInfo.app_type ?: 1
                                    )
                                }
                                result.postValue(apps)
                            }
                        }
                    } else {
                        postNotFoundApps(null, result)
                    }
                }
            }

            connectableDevice.isLGTV -> {
                // Only the device's first service is considered. If there is none, or it is
                // another type, the empty-list path is taken.
                val webOSTVService =
                    connectableDevice.services.firstOrNull() as? WebOSTVService
                if (webOSTVService != null) {
                    webOSTVService.getLaunchPoints(object :
                        WebOSTVService.LaunchPointsListener {
                        override fun onSuccess(`object`: JSONArray?) {
                            val list = arrayListOf<TVAppInformation>()
                            // A null array posts an empty list directly, without going through
                            // postNotFoundApps, so NoChanelFoundEvent is not logged.
                            `object`?.getLGAppInfos()?.forEach {
                                val element = TVAppInformation(
                                    it.id, it.title, it.icon.parseLGAppIcon()
                                )
                                list.add(element)
                            }
                            result.postValue(list)
                        }

                        override fun onError(error: ServiceCommandError?) {
                            postNotFoundApps(error, result)
                        }
                    })
                } else {
                    postNotFoundApps(null, result)
                }
            }

            connectableDevice.isSonyTV -> {
                val sonyService =
                    connectableDevice.services.firstOrNull() as? SonyService
                if (sonyService != null) {
                    sonyService.getSonyAppList(object : SonyAppListListener {
                        override fun onSuccess(list: MutableList<SonyAppIcon>?) {
                            // A null list posts nothing, so observers receive no value.
                            list?.let {
                                result.postValue(it.map { appInfo ->
                                    TVAppInformation(
                                        appInfo.id, appInfo.name, appInfo.iconUrl
                                    )
                                })
                            }
                        }

                        override fun onError(error: ServiceCommandError?) {
                            postNotFoundApps(error, result)
                        }
                    })
                } else {
                    postNotFoundApps(null, result)
                }
            }

            connectableDevice is FireTVDevice -> {
                // Runs in viewModelScope on the IO dispatcher, so the work is cancelled together
                // with the ViewModel.
                viewModelScope.launch(Dispatchers.IO) {
                    val list by lazy { arrayListOf<TVAppInformation>() }
                    fireTVManager.getAppList().apply {
                        // An empty result posts nothing and does not call postNotFoundApps.
                        if (this.isNotEmpty()) {
                            list.addAll(this.map {
                                TVAppInformation(
                                    id = it.asin.default(""),
                                    title = it.name,
                                    icon = it.imgUrl,
                                    packageName = it.packageName
                                )
                            })
                            // sortBy uses the natural String order, which is case-sensitive:
                            // "Zoom" sorts before "apple".
                            list.sortBy { it.title }
                            result.postValue(list)
                        }
                    }
                }
            }

            else -> {
                // Every other device type goes through the Connect SDK launcher; if there is none,
                // an empty list is posted.
                val launcher = connectableDevice.launcherControl()
                if (launcher != null) {
                    launcher.getAppList(object : Launcher.AppListListener {
                        override fun onSuccess(`object`: MutableList<com.connectsdk.core.AppInfo>?) {
                            val list = arrayListOf<TVAppInformation>()
                            `object`?.forEach {
                                val item = TVAppInformation(
                                    it.id, it.name.orEmpty(), connectableDevice.parseIcon(it.id).orEmpty()
                                )
                                list.add(item)
                            }
                            result.postValue(list)
                        }

                        override fun onError(error: ServiceCommandError?) {
                            postNotFoundApps(error, result)
                        }
                    })
                } else {
                    postNotFoundApps(null, result)
                }
            }
        }

        return result
    }

    /**
     * Shared failure path: it logs the event, posts an empty list and reports an error only when
     * one is given. The cause goes through a nullable toString, so a null cause is reported as the
     * text "null".
     */
    private fun postNotFoundApps(
        error: ServiceCommandError?,
        result: MutableLiveData<List<TVAppInformation>>
    ) {
        logEventTracking(NoChanelFoundEvent())
        result.postValue(emptyList())
        error?.run { handleExecption(Exception(error.cause.toString())) }
    }

    private fun getAppIconFromTV(
        appListWrapper: AppListResponse,
        callback: () -> Unit
    ) {
        // Emits each AppInfo in response order. concatMap subscribes to one icon request at a time
        // and waits for it to complete, so the icons are fetched one after another. onNext is
        // empty because the results are written into the AppInfo objects themselves. The callback
        // runs on both completion and error, so the list is still posted after a failure.
        Observable.create<AppInfo> { subcriber ->
            appListWrapper.data?.data.orEmpty().forEach {
                subcriber.onNext(it)
            }
            subcriber.onComplete()
        }.concatMap { appInfo ->
            createGetAppIconObservable(appInfo)
        }.runOnNewThread().mySubscribe(
            baseViewModel = this,
            onNext = {

            },
            onError = {
                handleExecption(it)
                callback.invoke()
            },
            onComplete = {
                callback.invoke()
            }
        )
    }

    /**
     * Wraps the callback-based getAppIcon so that it emits the same AppInfo exactly once.
     * onErrorReturn turns a failure into the unchanged appInfo, so one bad icon does not end the
     * concatMap chain.
     */
    private fun createGetAppIconObservable(appInfo: AppInfo): Observable<AppInfo> {
        return Observable.create<AppInfo> { emitter ->
            samsungControlManager.getAppIcon(appInfo.icon) {
                // A null response or a parse failure leaves base64Image as it was, but the item is
                // still emitted so the chain moves on.
                if (it != null) {
                    try {
                        extractIconFromResponse(it)?.let { base64Image ->
                            appInfo.base64Image = base64Image
                        }
                    } catch (e: Exception) {
                        handleExecption(e)
                    }
                }
                emitter.onNext(appInfo)
                emitter.onComplete()
            }
        }.onErrorReturn { appInfo }
    }

    /**
     * Expects a shape like {"data":{"imageBase64":...}}. A missing key gives null; a data value
     * that is not an object throws, and the caller catches that.
     */
    private fun extractIconFromResponse(response: String): String? {
        val jsonResponse = response.toJsonObject()
        return jsonResponse["data"]?.asJsonObject?.get("imageBase64")?.asString
    }

    /**
     * Samsung apps open by id and appType, Fire TV apps by packageName, and all others by id
     * through the launcher. If launcherControl returns null, nothing happens, and only the
     * launcher path logs SuccessfulCastAppEvent.
     */
    fun openApp(device: ConnectableDevice, appInfo: TVAppInformation) {
        if (device.isSamsungTV) {
            samsungControlManager.openApp(appInfo.id, appInfo.appType)
        } else if (device is FireTVDevice) {
            fireTVManager.openApp(appInfo.packageName)
        } else {
            device.launcherControl()?.launchApp(appInfo.id, object : Launcher.AppLaunchListener {
                override fun onSuccess(`object`: LaunchSession?) {
                    logEventTracking(SuccessfulCastAppEvent())
                }

                override fun onError(error: ServiceCommandError?) {
                    handleExecption(Exception("openApp ${error?.message}"))
                }
            })
        }
    }
}
