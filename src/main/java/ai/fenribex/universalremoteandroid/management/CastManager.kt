/*
 * Tracks casting targets over two paths: Google Cast, through CastContext sessions and MediaRouter
 * routes, and UPnP renderers, found through a bound discovery service. Both paths look up the most
 * recently used device in discoveryManager's store by the ID kept in sharePref, and then match
 * routes or renderers by friendly name. The init block only prepares the Cast context and the
 * router. initRoute registers the route callback, reListenCast registers this object for session
 * events, and bind starts UPnP discovery, which fills ssCastDevice and mediaPlayerManager. Setup
 * failures go to handleExecption instead of being thrown.
 */
package ai.fenribex.universalremoteandroid.management

import ai.fenribex.remoteSDK.samsung.discovery.UPnpDiscoveryService
import ai.fenribex.remoteSDK.samsung.mediaPlayer.MediaPlayerManager
import ai.fenribex.universalremoteandroid.data.MediaItem
import ai.fenribex.universalremoteandroid.data.SamsungCastDevice
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.utils.defaultEmpty
import ai.fenribex.universalremoteandroid.utils.isCastTV
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouter.RouteInfo
import co.solvaza.library.extension.handleExecption
import co.solvaza.samsungremote.libs.UPnp.discovery.UpnpDiscoveryListener
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import javax.inject.Singleton
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.meta.LocalDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.registry.Registry

@Singleton
class CastManager @Inject constructor(
    val app: Application,
    val sharePref: UniversalSharePref,
    val discoveryManager: DiscoveryManager
) : SessionManagerListener<CastSession> {
    /**
     * An empty list is posted here during init, so observers get an empty list and not an unset
     * value, unless an earlier init step throws first.
     */
    var listDevices = MutableLiveData<List<CastDevice>>()
    /**
     * Starts as an empty SamsungCastDevice and is replaced when a UPnP renderer whose name equals
     * the recent device's name is found; createMediaPlayerManagerInstance reads its
     * upnpRemoteDevice.
     */
    var ssCastDevice = SamsungCastDevice()
    var upnpService: AndroidUpnpService? = null
    var mediaPlayerManager: MediaPlayerManager? = null
    var currentConnectedDevice: CastDevice? = null
    var castContext: CastContext? = null
    var castSession: CastSession? = null
    /**
     * Holds this object itself, set in init; reListenCast registers it with the session manager.
     * If init throws before that assignment, it stays null and reListenCast registers nothing.
     */
    private var sessionManagerListener: SessionManagerListener<CastSession>? = null
    var mediaRouter: MediaRouter? = null
    /**
     * Assigned after the try block, so the callback exists even when CastContext setup fails.
     */
    private val mediaRouterCallback: MediaRouter.Callback
    var media: MediaItem? = null
    var castRouter: RouteInfo? = null

    init {
        // A throw at any step skips the rest of the block, leaving castContext, castSession or
        // mediaRouter null; every later use goes through safe calls.
        try {
            castContext = CastContext.getSharedInstance(app)
            castSession =
                castContext?.sessionManager?.currentCastSession

            sessionManagerListener = this

            mediaRouter = MediaRouter.getInstance(app.applicationContext)

            listDevices.postValue(ArrayList())
        } catch (e: Exception) {
            e.handleExecption()
            e.fillInStackTrace()
        }

        mediaRouterCallback = object : MediaRouter.Callback() {
            // Selects the first Cast route whose name matches the most recently used TV.
            override fun onRouteChanged(router: MediaRouter, route: RouteInfo) {
                super.onRouteChanged(router, route)
                // The lookup yields null when the store is null or holds no device with the saved
                // ID, and then no route is selected.
                val recentDevice =
                    discoveryManager.connectableDeviceStore?.getDevice(sharePref.recentDeviceID)
                if (recentDevice != null && recentDevice.isCastTV) {
                    // Routes are taken only from the provider at index 1, and only when at least
                    // two providers exist; with fewer, nothing is selected.
                    val routeProviders = router.providers.defaultEmpty()
                    if (routeProviders.size > 1) {
                        val castRoutes = routeProviders[1]?.routes.defaultEmpty()
                        // distinctBy keeps the first route for each name, and find then takes the
                        // first whose name contains the recent device's friendlyName
                        // (case-sensitive). For example, friendlyName "Living Room" matches a
                        // route named "Living Room TV".
                        val noDup = ArrayList(castRoutes)
                            .distinctBy { it?.name }
                            .toList()
                        val findCurrentRoute =
                            noDup.find { it?.name?.contains(recentDevice.friendlyName) == true }
                        // This runs on every route change, so a matching route can be selected
                        // again each time; castRouter records the last route selected.
                        findCurrentRoute?.let {
                            mediaRouter?.selectRoute(it)
                            castRouter = findCurrentRoute
                        }
                    }
                }
            }

            // Unselection is ignored, so castRouter keeps pointing at the last selected route.
            override fun onRouteUnselected(
                router: MediaRouter,
                route: RouteInfo,
                reason: Int
            ) {
            }

            override fun onRouteAdded(router: MediaRouter, route: RouteInfo) {
                super.onRouteAdded(router, route)
            }

        }

    }

    /**
     * Scans actively for routes that support live audio, live video or remote playback. If
     * mediaRouter is null because init failed, the safe call makes this a no-op.
     */
    fun initRoute() {
        val selector = MediaRouteSelector.Builder() // These are the framework-supported intents
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO)
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()
        try {
            mediaRouter?.addCallback(selector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    /**
     * Stores the session reported by the Cast SDK; the disconnect path below changes nothing, so
     * castSession keeps the last session after it ends or fails.
     */
    private fun onApplicationConnected(castSession: CastSession?) {
        this.castSession = castSession
    }

    private fun onApplicationDisconnected() {
    }

    /**
     * Started and resumed sessions update castSession; ended, failed-start and failed-resume
     * sessions go to onApplicationDisconnected.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        onApplicationConnected(session)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        onApplicationDisconnected()
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        onApplicationDisconnected()
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        onApplicationConnected(session)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        onApplicationDisconnected()
    }

    override fun onSessionEnding(session: CastSession) {

    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionStarting(session: CastSession) {

    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {

    }

    /**
     * Refreshes castSession from the session manager and then registers this listener, so a
     * session already running is picked up even if its start event was missed.
     */
    fun reListenCast() {
        castSession = castContext?.sessionManager?.currentCastSession
        sessionManagerListener?.let {
            castContext?.sessionManager?.addSessionManagerListener(
                it, CastSession::class.java
            )
        }
    }

    /**
     * True only when Play services reports SUCCESS and the shared CastContext can be obtained; a
     * SERVICE_MISSING result, for example, gives false.
     */
    fun isCastApiAvailable(): Boolean {
        val connectionResult =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app)
        val isAvailable = (connectionResult == ConnectionResult.SUCCESS)
        try {
            CastContext.getSharedInstance(app)
            return isAvailable
        } catch (e: Exception) {
            return false
        }
    }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
            // If the binder is not an AndroidUpnpService, upnpService becomes null and neither the
            // listener nor the search runs. The listener is added before search() so that devices
            // found by that search reach it.
            upnpService = service as? AndroidUpnpService
            upnpService?.registry?.addListener(
                object : UpnpDiscoveryListener() {
                    override fun remoteDeviceAdded(
                        registry: Registry?,
                        device: RemoteDevice?
                    ) {
                        // A device is accepted only when it is fully hydrated, offers a
                        // RenderingControl service and its friendlyName equals the recent device's
                        // exactly. This is stricter than the contains() match used for Cast
                        // routes.
                        device?.takeIf { it.isFullyHydrated }?.let {
                            val recentDevice =
                                discoveryManager.connectableDeviceStore?.getDevice(sharePref.recentDeviceID)
                            it.details?.let { details ->
                                it.findService(UDAServiceType("RenderingControl"))
                                    ?.let { ssDevice ->
                                        Log.d(TAG, "Samsung device: ${details.friendlyName}")
                                        if (details.friendlyName == recentDevice?.friendlyName) {
                                            ssCastDevice = SamsungCastDevice(device)
                                            // createMediaPlayerManagerInstance already stores its
                                            // result through apply; this assignment stores the
                                            // same value again.
                                            mediaPlayerManager =
                                                createMediaPlayerManagerInstance()
                                        }
                                    }
                            }
                        }
                    }

                    override fun afterShutdown() {}

                    override fun beforeShutdown(registry: Registry?) {}

                    override fun localDeviceAdded(registry: Registry?, device: LocalDevice?) {}

                    override fun localDeviceRemoved(registry: Registry?, device: LocalDevice?) {}

                    override fun remoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {}

                    override fun remoteDeviceUpdated(registry: Registry?, device: RemoteDevice?) {}
                })
            upnpService?.controlPoint?.search()
        }

        // Nothing is cleared on disconnect, so upnpService keeps its last reference.
        override fun onServiceDisconnected(componentName: ComponentName?) {
        }
    }

    fun bind(context: Context) {
        val intent = Intent(context, UPnpDiscoveryService::class.java)
        // BIND_AUTO_CREATE starts the discovery service if it is not running; the same
        // serviceConnection field must be passed to unBind.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun unBind(context: Context) {
        try {
            // unbindService throws if this connection is not bound; that case is caught and passed
            // to handleExecption.
            context.unbindService(serviceConnection)
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    fun createMediaPlayerManagerInstance(): MediaPlayerManager? {
        // Returns null when there is no control point or ssCastDevice has no remote device. apply
        // stores the result even when it is null, which clears any earlier manager.
        return upnpService?.controlPoint?.let {
            ssCastDevice.upnpRemoteDevice?.let { upnpRemoteDevice ->
                MediaPlayerManager(
                    upnpRemoteDevice,
                    it
                )
            }
        }.apply { mediaPlayerManager = this }
    }

    companion object {
        const val TAG = "CastManager"

    }

}
