/*
 * Finds Fire TV devices on the local network and drives them over ADB shell connections obtained
 * from a bound ShellService. Two discovery paths feed one list: NSD browsing for the Whisperplay
 * service type, with resolves queued one at a time, and a DiscoveryController player listener.
 * Both push partial FireTVDevice records into deviceHandler, whose subscriber merges them by id
 * into deviceList. connect() records the host and finds or opens a connection through the binder.
 * Connection callbacks look the host up in deviceList and publish ConnectionState, so hosts
 * missing from that list produce no state change. Shell commands are queued on the current
 * connection, and console output is parsed for package names that openApp later uses.
 */
package ai.fenribex.remoteSDK.firetv

import ai.fenribex.remoteSDK.firetv.console.ConsoleBuffer
import ai.fenribex.remoteSDK.firetv.data.FireTVDevice
import ai.fenribex.remoteSDK.firetv.devconn.DeviceConnection
import ai.fenribex.remoteSDK.firetv.devconn.DeviceConnectionListener
import ai.fenribex.universalremoteandroid.data.FireTVAppInfoItem
import ai.fenribex.universalremoteandroid.service.ShellService
import ai.fenribex.universalremoteandroid.utils.orDefault
import ai.fenribex.universalremoteandroid.utils.readAssetsFile

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.IBinder
import android.util.Log

import androidx.lifecycle.MutableLiveData

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.showLog

import com.amazon.whisperplay.fling.media.controller.DiscoveryController
import com.amazon.whisperplay.fling.media.controller.DiscoveryController.IDiscoveryListener
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer
import com.cgutman.adblib.AdbCrypto
import com.connectsdk.discovery.DiscoveryManager
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One shared instance, so deviceList, connection, binder and the discovery flags are common to
 * every caller.
 */
@Singleton
class FireTVManager @Inject constructor(private val app: Application) : DeviceConnectionListener {

    /**
     * Replaced with a fresh controller on each start() call.
     */
    private var discoveryController: DiscoveryController? = null
    var fireTVListener: IDiscoveryListener? = null

    /**
     * Field injection runs after the constructor, so this is not yet set while the init block
     * executes.
     */
    @Inject
    lateinit var discoveryManager: DiscoveryManager

    /**
     * Lazy, so the system service is fetched only when discovery first runs.
     */
    private val nsdManager: NsdManager by lazy {
        app.getSystemService(Context.NSD_SERVICE) as NsdManager
    }

    companion object {
        const val SHELL_TAG = "Shell logcat: "
        const val PACKAGE_PREFIX = "package:"
        const val TAG = "FireTVManager"
        const val DISCOVERY_TIME_OUT = 2_000L
        private const val SERVICE_TYPE: String = "_amzn-wplay._tcp."
    }

    /**
     * Holds only the latest state; it stays null until the first connection callback.
     */
    private val _fireStickConnectionState = MutableStateFlow<ConnectionState?>(null)
    val fireStickConnectionState: StateFlow<ConnectionState?>
        get() = _fireStickConnectionState

    /**
     * The usual ADB-over-TCP port, used for every connect, lookup and disconnect.
     */
    private var port = 5555
    /**
     * Kept so onServiceConnected can retry the lookup for the last requested host once the binder
     * arrives.
     */
    private var hostName: String? = null
    private var connection: DeviceConnection? = null

    /**
     * Registers this manager as listener before startConnect so callbacks raised during connecting
     * reach it; returns null while no binder is bound.
     */
    private fun startConnection(host: String, port: Int): DeviceConnection? {
        val connection = binder?.createConnection(host, port)
        binder?.addListener(connection, this@FireTVManager)
        connection?.startConnect()

        return connection
    }

    /**
     * Turns any uncaught exception in the connect coroutine into a Failed state for the device
     * being connected.
     */
    private fun connCoroutineExceptionHandler(fireTVDevice: FireTVDevice) = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _fireStickConnectionState.value = ConnectionState.Failed(fireTVDevice)
            Log.d(TAG, exception.message.toString())
        }
    }

    /**
     * Only the latest connect attempt is kept; connect() cancels the previous one first.
     */
    private var connectionJob: Job? = null
    val connectionLiveData = MutableLiveData<FireTVDevice?>(null)
    var isConnected = false


    /**
     * If the service is not bound yet, the lookup yields null, and onServiceConnected repeats it
     * later with the stored hostName.
     */
    fun connect(fireTVDevice: FireTVDevice) {
        connectionJob?.cancel()
        connectionJob = CoroutineScope(Dispatchers.Main).launch(connCoroutineExceptionHandler(fireTVDevice)) {
            withContext(Dispatchers.IO) {
                hostName = fireTVDevice.host
                // Detaches from the previous connection first so its events no longer change this
                // manager's state.
                connection?.let { binder?.removeListener(it, this@FireTVManager) }
                connection = connectOrLookupConnection(hostName ?: "", port)
            }
        }
    }

    /**
     * Reuses a binder-held connection for the same host and port, re-adding this listener, or
     * opens a new one; it writes the connection field as well as returning it.
     */
    private fun connectOrLookupConnection(host: String, port: Int): DeviceConnection? {
        connection = binder?.findConnection(host, port)
        connection.let { existingConnection ->
            if (existingConnection == null) {
                connection = startConnection(host, port)
            } else {
                binder?.addListener(existingConnection, this)
            }
        }
        return connection
    }

    /**
     * Keeps start() from launching NSD discovery twice; most discovery and resolve callbacks clear
     * it.
     */
    private var isRunning = false

    // NSD accepts one resolve at a time on many platform versions, so found services wait here.
    private val pendingResolves = ArrayDeque<Pair<NsdServiceInfo, NsdManager.ResolveListener>>()
    /**
     * True while a resolve is in flight; read and written only under the pendingResolves lock.
     */
    private var isResolving = false

    private fun enqueueResolve(service: NsdServiceInfo, listener: NsdManager.ResolveListener) {
        synchronized(pendingResolves) { pendingResolves.addLast(service to listener) }
        resolveNext(false)
    }

    /**
     * finished=true means the in-flight resolve has answered, so the flag is cleared before
     * checking. For example, services A, B and C are found together: A starts, B and C wait, and
     * A's callback starts B. The platform call happens outside the lock.
     */
    private fun resolveNext(finished: Boolean) {
        val next = synchronized(pendingResolves) {
            if (finished) isResolving = false
            if (isResolving) return
            // The return inside the inline synchronized block exits resolveNext when busy or when
            // the queue is empty.
            pendingResolves.removeFirstOrNull()?.also { isResolving = true } ?: return
        }
        nsdManager.resolveService(next.first, next.second)
    }

    private fun discoverServices() {
        val listener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {

                Log.d(TAG, "Service discovery started")
            }

            override fun onServiceFound(service: NsdServiceInfo) {
                // Handle the found service
                Log.d(TAG, "Service found: ${service.serviceName}")
                // Only services of exactly SERVICE_TYPE are queued for resolving.
                if (service.serviceType == SERVICE_TYPE) {
                    enqueueResolve(service, object : NsdManager.ResolveListener {
                        override fun onResolveFailed(service: NsdServiceInfo, errorCode: Int) {
                            Log.e(TAG, "Service resolve failed with error code: $errorCode")
                            isRunning = false
                            resolveNext(true)
                        }

                        override fun onServiceResolved(service: NsdServiceInfo) {
                            // Frees the queue before processing so the next found service resolves
                            // meanwhile.
                            resolveNext(true)
                            // The part after the first colon becomes the id: "tv:ab12" gives
                            // "ab12", and a name without a colon gives "".
                            val (_, id) = service.serviceName.split(":")
                                .let { it.getOrNull(0) to it.getOrNull(1).orDefault("") }
                            // The name is left empty so the merge in initCommandHandler can keep a
                            // name supplied by the other discovery path.
                            val fireTVDevice = FireTVDevice(service.host.hostAddress ?: "")
                            fireTVDevice.id = id
                            fireTVDevice.friendlyName = ""
                            deviceHandler.onNext(fireTVDevice)
                            Log.d(
                                TAG,
                                "Service resolved: ${service.serviceName} id: $id host ${service.host.hostAddress} name ${service.host.hostName}"
                            )
                            isRunning = false
                        }
                    })
                }
            }

            override fun onServiceLost(service: NsdServiceInfo) {
                // Handle the lost service
                isRunning = false
                Log.d(TAG, "Service lost: ${service.serviceName}")
            }

            override fun onDiscoveryStopped(serviceType: String) {
                isRunning = false
                Log.d(TAG, "Service discovery stopped")
            }

            // Both failure callbacks stop discovery only when isConnected is true, and they
            // swallow any exception from that call.
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                isRunning = false
                Log.e(TAG, "Service discovery start failed with error code: $errorCode")
                try {
                    if (isConnected) {
                        nsdManager.stopServiceDiscovery(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                isRunning = false
                Log.e(TAG, "Service discovery stop failed with error code: $errorCode")
                try {
                    if (isConnected) {
                        nsdManager.stopServiceDiscovery(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    /**
     * NSD discovery is guarded by isRunning, but a new DiscoveryController and listener are
     * created on every call.
     */
    fun start() {
        if (!isRunning) {
            isRunning = true
            discoverServices()
        }

        fireTVListener = FireTVDiscoveryListener()
        discoveryController = DiscoveryController(app)
        discoveryController?.start(fireTVListener)
    }

    private val commandBuffer = StringBuilder()
    /**
     * A keycode takes priority over text. For example, keycode 3 sends "input keyevent 3", and
     * text it's sends input text 'it'\''s'.
     */
    fun sendKeyCode(keycode: Int? = null, text: String? = null) {
        val command = if (keycode != null) {
            "input keyevent $keycode"
        } else {
            "input text ${shellQuote("$text")}"
        }

        sendCommand(command)
    }

    /**
     * Each single quote becomes '\'' (close the quote, add an escaped quote, reopen), so the whole
     * value reaches the shell as one literal argument.
     */
    private fun shellQuote(value: String): String {
        return "'" + value.replace("'", "'\\''") + "'"
    }

    /**
     * The trailing newline makes the shell run the line; the command is dropped silently while
     * connection is null.
     */
    private fun sendCommand(command: String) {
        commandBuffer.append(command).append("\n")
        connection?.queueCommand(commandBuffer.toString())
        commandBuffer.setLength(0)
    }

    /**
     * Filled from console output and never cleared, so openApp can launch only packages reported
     * since startup.
     */
    private val installedAppSet = HashSet<String>()
    private val installedAppLiveData = MutableLiveData<List<String>>()

    /**
     * Parses the bundled apps.json asset into items and drops null entries.
     */
    fun getAppList(): List<FireTVAppInfoItem> {
        return gsonInstance.fromJson<List<FireTVAppInfoItem>>(
            app.assets.readAssetsFile("apps.json"),
            object : TypeToken<ArrayList<FireTVAppInfoItem>>() {}.type
        ).filterNotNull()
    }

    fun openApp(packageName: String = "com.amazon.firetv.youtube") {
        try {
            sendCommand(
                if (installedAppSet.contains(packageName)) "monkey -p ${shellQuote(packageName)} -c android.intent.category.LAUNCHER 1" else
                    "am start -a android.intent.action.VIEW -d ${shellQuote("amzn://apps/android?p=$packageName")}"
            )
        } catch (e: Exception) {
            e.message.toString().showLog(TAG)
        }
    }

    fun disconnect(fireTVDevice: FireTVDevice) {
        this.binder?.disconnect(fireTVDevice.host, port)
    }

    fun disconnectAll() {
        this.binder?.disconnectAll()
    }

    /**
     * Lists third-party packages; the reply arrives through consoleUpdated, which records them in
     * installedAppSet.
     */
    fun getRecentApps() {
        sendCommand("pm list packages -3")
    }

    /**
     * Null until onServiceConnected and after onServiceDisconnected; every binder call is
     * null-safe, so it does nothing meanwhile.
     */
    private var binder: ShellService.ShellServiceBinder? = null

    private val connectionServiceIntent by lazy {
        Intent(app, ShellService::class.java)
    }

    override
    fun receivedData(devConn: DeviceConnection?, data: ByteArray?, offset: Int, length: Int) {
    }

    override
    /**
     * The state flow is set directly, while the LiveData uses postValue so it also works off the
     * main thread.
     */
    fun notifyConnectionEstablished(devConn: DeviceConnection?) {
        val host = devConn?.host
        val device: FireTVDevice? = deviceList.find { device -> host != null && device.host == host }
        device?.let {
            _fireStickConnectionState.value = ConnectionState.Connected(device)
            connectionLiveData.postValue(device)
            isConnected = true
        }
    }

    override
    fun notifyConnectionFailed(devConn: DeviceConnection?) {
        val host = devConn?.host
        val device: FireTVDevice? = deviceList.find { device -> host != null && device.host == host }
        device?.let {
            _fireStickConnectionState.value = ConnectionState.Failed(device)
            isConnected = false
        }
    }

    override
    /**
     * The state changes are launched on the main dispatcher instead of being applied on the
     * calling thread.
     */
    fun notifyStreamFailed(devConn: DeviceConnection?, e: Exception?) {
        devConn?.let {
            val host = it.host
            val device: FireTVDevice? = deviceList.find { device -> device.host == host }
            device?.let {
                CoroutineScope(Dispatchers.Main).launch {
                    _fireStickConnectionState.value = ConnectionState.Disconnected(device)
                    connectionLiveData.postValue(null)
                    isConnected = false
                }
            }
        }
    }

    override
    /**
     * isConnected is cleared even when no listed device matches the host.
     */
    fun notifyStreamClosed(devConn: DeviceConnection?) {
        devConn?.let {
            val host = it.host
            val device: FireTVDevice? = deviceList.find { device -> device.host == host }
            device?.let {
                _fireStickConnectionState.value = ConnectionState.Disconnected(device)
            }
            isConnected = false
        }
    }

    override
    fun loadAdbCrypto(devConn: DeviceConnection?): AdbCrypto? {
        return AdbUtils.readCryptoConfig(app.filesDir)
    }

    override
    fun canReceiveData(): Boolean {
        return false
    }

    override
    /**
     * CR and LF are removed before splitting, so "package:com.a\r\npackage:org.b\r\n" becomes
     * "package:com.apackage:org.b" and splits into "", "com.a" and "org.b". Only pieces containing
     * a dot are kept, and the set removes duplicates.
     */
    fun consoleUpdated(devConn: DeviceConnection?, console: ConsoleBuffer?) {
        console?.let { con ->
            con.updateResult()?.let { result ->
                result.replace("\r", "").replace("\n", "")
                    .split(PACKAGE_PREFIX).forEach { res ->
                        if (res.contains(".")) {
                            res.showLog(SHELL_TAG)
                            installedAppSet.add(res)
                        }
                    }
                installedAppLiveData.postValue(installedAppSet.toMutableList())
            }
        }
    }

    override
    fun isConsole(): Boolean {
        return true
    }

    /**
     * Only drops connections; the service binding stays in place.
     */
    fun shutdownService() {
        disconnectAll()
    }

    /**
     * On binding, this repeats the connect lookup so a connect() issued before the binder existed
     * still gets its connection.
     */
    private val serviceConn = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, localBinder: IBinder) {
            binder = localBinder as? ShellService.ShellServiceBinder

            connection?.let { binder?.removeListener(it, this@FireTVManager) }
            connection = connectOrLookupConnection(hostName ?: "", port)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The connection field is kept, so queued commands still go to it.
            binder = null
        }
    }

    sealed class ConnectionState {
        class Connected(val fireTVDevice: FireTVDevice) : ConnectionState()
        class Disconnected(val fireTVDevice: FireTVDevice) : ConnectionState()
        class Failed(val fireTVDevice: FireTVDevice) : ConnectionState()
    }

    /**
     * Fire tv handler
     */
    val deviceList: MutableList<FireTVDevice> = mutableListOf()
    /**
     * Subjects deliver synchronously, so the merge runs on whichever discovery thread calls
     * onNext.
     */
    var deviceHandler = PublishSubject.create<FireTVDevice>()
    /**
     * An item with a known id is ignored when the stored entry passes checkValidItem(); otherwise
     * it only fills the stored entry's empty name or host. Unknown ids are appended. For example,
     * a named player with an empty host gets its host once NSD resolves the same id.
     */
    private fun initCommandHandler() {
        deviceHandler.map { item ->
            val fireTVDevice = deviceList.find { device -> device.id == (item?.id ?: "") }
            if (fireTVDevice != null && fireTVDevice.checkValidItem()) {
                return@map
            }

            fireTVDevice?.let { device ->
                if (device.friendlyName == "") {
                    device.friendlyName = item.friendlyName
                }
                if (device.host == "") {
                    device.host = item.host
                }
            } ?: apply {
                deviceList.add(item)
            }

            deviceList.last().toString().showLog("FireTVManager Devices:")

        }.subscribe { }
    }

    // Runs after all properties above are initialized
    init {
        // The subscriber must exist before any discovery emits. bindService returns at once and
        // delivers the binder later, so binder is still null right after construction.
        initCommandHandler()
        app.bindService(connectionServiceIntent, serviceConn, Context.BIND_AUTO_CREATE)
    }

    /**
     * Players are reported with an empty host for NSD to fill in. Lost players and failures are
     * only logged, so entries never leave deviceList.
     */
    inner class FireTVDiscoveryListener : IDiscoveryListener {
        override fun playerDiscovered(remoteMediaPlayer: RemoteMediaPlayer?) {
            if (remoteMediaPlayer == null) return
            val id = remoteMediaPlayer.uniqueIdentifier
            val fireTVDevice = FireTVDevice("")
            fireTVDevice.id = id
            fireTVDevice.friendlyName = "[*FireTV] ${remoteMediaPlayer.name}"
            fireTVDevice.toString().showLog("FireTVManager")
            deviceHandler.onNext(fireTVDevice)
            "Discovered :$remoteMediaPlayer".showLog(TAG)
        }

        override fun playerLost(remoteMediaPlayer: RemoteMediaPlayer?) {
            "lost ".showLog(TAG)
        }

        override fun discoveryFailure() {
            "failure :".showLog(TAG)
        }
    }

}
