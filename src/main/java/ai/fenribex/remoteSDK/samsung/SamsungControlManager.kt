/*
 * Connects to a Samsung TV over a WebSocket and sends it remote, mouse, text and app commands.
 * connect loads any saved token and last good port from the local database, then tryConnect tries
 * the ports in portList one at a time until one allows the link or every port has failed. The
 * outcome is pushed both to the connectionStatus LiveData and to the connectionStatusEvent stream.
 * The command methods write JSON to the current mySocketClient, and the query methods pick out the
 * reply by its "event" field.
 */
package ai.fenribex.remoteSDK.samsung

import ai.fenribex.remoteSDK.samsung.request.APP_ICON_REQUEST
import ai.fenribex.remoteSDK.samsung.request.AppIconRequest
import ai.fenribex.remoteSDK.samsung.request.FinishSendTextRequest
import ai.fenribex.remoteSDK.samsung.request.MouseLeftClickRequest
import ai.fenribex.remoteSDK.samsung.request.MouseMoveRequest
import ai.fenribex.remoteSDK.samsung.request.MouseRightClickRequest
import ai.fenribex.remoteSDK.samsung.request.OPEN_APP_REQUEST_EVENT
import ai.fenribex.remoteSDK.samsung.request.OpenAppRequest
import ai.fenribex.remoteSDK.samsung.request.REQUEST_APP_EVENT
import ai.fenribex.remoteSDK.samsung.request.RequestAppList
import ai.fenribex.remoteSDK.samsung.request.SendStringRequest
import ai.fenribex.remoteSDK.samsung.response.AppListResponse
import ai.fenribex.remoteSDK.samsung.socketObjects.RemoteControlInfo
import ai.fenribex.remoteSDK.samsung.socketObjects.RemoteControlParams
import ai.fenribex.remoteSDK.samsung.socketObjects.SocketConnectionInfo
import ai.fenribex.remoteSDK.samsung.socketObjects.jsonToSocketConnectionInfo
import ai.fenribex.universalremoteandroid.database.AppDatabase
import ai.fenribex.universalremoteandroid.database.SocketConnectionData

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.toJson
import co.solvaza.library.extension.toJsonObject

import com.connectsdk.device.ConnectableDevice

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class SamsungControlManager (val app: Application) {

    /**
     * Filled from the stored JSON at the start of each connect; its token, if any, is added to the
     * socket URI.
     */
    private var authInfo: SocketConnectionInfo? = null
    /**
     * tryConnect fills %domain, %host and %port, and drops the bare "&token=" suffix when there is
     * no token.
     */
    private val uri =
        "%domain://%host:%port/api/v2/channels/samsung.remote.control?name=V2F0Y2ggUmVtb3Rl&token="

    /**
     * Replaced with a new client for every port tried and set to null by disconnect; while it is
     * null, every command is dropped without notice.
     */
    private var mySocketClient: MySocketClient? = null
    /**
     * Holds the running connect attempt so a new connect or disconnect can stop it.
     */
    private var disposable: Disposable? = null
    // The text field as last sent; the TV takes the whole field each time, so a delete resends it
    // less its last character.
    private var sentText = ""
    /**
     * Ports are tried in this order unless a saved port comes first. Each PortInfo's
     * connectionStatus is null until that port has been tried in the current round.
     */
    private val portList = listOf(
        PortInfo(8002, "wss"),
        PortInfo(8001, "ws"),
        PortInfo(55000, "ws")
    )
    private val appDatabase: AppDatabase = AppDatabase.getInstance(app)
    /**
     * Each value set through setValue is also pushed to _connectionStatusEvent. The starting
     * Disconnected value goes through the constructor, so it is not pushed.
     */
    val connectionStatus: MutableLiveData<ConnectionStatusReport> =
        object : MutableLiveData<ConnectionStatusReport>(ConnectionStatusReport.Disconnected(null)) {
            override fun setValue(value: ConnectionStatusReport) {
                super.setValue(value)
                _connectionStatusEvent.onNext(value)
            }
        }
    /**
     * A PublishSubject replays nothing, so subscribers only see statuses set after they subscribe.
     */
    private val _connectionStatusEvent = PublishSubject.create<ConnectionStatusReport>()

    val connectionStatusEvent: Observable<ConnectionStatusReport> =
        _connectionStatusEvent.share()

    fun connect(device: ConnectableDevice) {
        val samsungDevice = SamsungDevice(device)
        val ipAddress = samsungDevice.connectableDevice.ipAddress
        val friendlyName = samsungDevice.connectableDevice.friendlyName
        // Every port is reset to untried, so a new round can try all three.
        clearConnectionStatusReport()

        disposable?.dispose()
        // Emits one (status, error) pair and then completes, once tryConnect has run out of ports
        // or one has allowed the link.
        val observable: Observable<Pair<String,String>> = Observable.create { ob ->
            val dao = appDatabase.myDao()
            val connectionData = dao.getConnectionData(ipAddress)
            showLog("LocalDB: port=${connectionData?.port}")
            // Stays null when there is no saved row for this IP, so the first handshake goes
            // without a token.
            authInfo = connectionData?.jsonInfo?.jsonToSocketConnectionInfo()
            val reportResult: (String,String) -> Unit = { statusOfConnection , externalError ->
                ob.onNext(Pair(statusOfConnection,externalError))
                ob.onComplete()
            }
            // Start with the port that worked last time, otherwise the first one
            val portIndex = portList.indexOfFirst { it.port == connectionData?.port }
            tryConnect(ipAddress, if (portIndex != -1) portIndex else 0, friendlyName, reportResult)
        }
        // The error handler is empty, so a failure inside the observable leaves connectionStatus
        // unchanged.
        disposable = observable.runOnNewThread().subscribe({ status ->
            // The device keeps the outcome; a port that denied counts even when a later port
            // then failed in another way.
            samsungDevice.connectionStatus =
                if (status.first != CONNECT_ALLOW && portList.any { it.connectionStatus == CONNECT_DENY }) CONNECT_DENY else status.first
            connectionStatus.value = ConnectionStatusReport.Connect(status.first == CONNECT_ALLOW, samsungDevice)
        }, {
        })
    }

    fun mouseRightClick(){
        // Mouse commands are only sent while the last report is a successful Connect.
        if (connectionStatus.value?.isConnectSuccess == true) {
            mySocketClient?.let {
                val request = MouseRightClickRequest().getJson()
                showLog(request)
                it.runCommand(request)
            }
        }
    }

    fun mouseLeftClick() {
        if (connectionStatus.value?.isConnectSuccess == true) {
            mySocketClient?.let {
                val request = MouseLeftClickRequest().getJson()
                showLog(request)
                it.runCommand(request)
            }
        }
    }

    fun mouseMove(x: Float, y: Float, time: Long) {
        if (connectionStatus.value?.isConnectSuccess == true) {
            mySocketClient?.let {
                val request = MouseMoveRequest(x, y, time).getJson()
                showLog(request)
                it.runCommand(request)
            }
        }
    }

    fun sendDelete(){
        // Resends the whole field minus its last character, so "abc" becomes "ab". An empty field
        // stays empty and is sent again.
        sendText(sentText.dropLast(1))
    }

    /**
     * Unlike the mouse commands, this does not check connectionStatus; it only needs a client.
     */
    fun sendRemoteControl(control: String) {
        mySocketClient?.let {
            it.runCommand(
                RemoteControlInfo(
                    params = RemoteControlParams(DataOfCmd = control)
                ).toJson()
            )
        }
    }

    fun sendText(text: String) {
        // Stored even when there is no client, so a later sendDelete works from this text.
        sentText = text
        mySocketClient?.let {
            val request = SendStringRequest(text).getJson()
            showLog(request)
            it.runCommand(request)
        }
    }

    fun finishSendText() {
        mySocketClient?.let {
            val request = FinishSendTextRequest().getJson()
            showLog(request)
            it.runCommand(request)
        }
    }

    fun getInstalledApp(callback: (AppListResponse?) -> Unit) {
        // Returns null at once when not connected. When connected but with no client, the callback
        // is never called.
        if (connectionStatus.value?.isConnectSuccess != true) {
            callback.invoke(null)
            return
        }

        mySocketClient?.let {
            val request = RequestAppList().getJson()
            it.runCommand(request) { msg ->
                if (getIncomingMessageEvent(msg) == REQUEST_APP_EVENT) {
                    var appListResponse: AppListResponse? = null
                    try {
                        appListResponse = gsonInstance.fromJson(msg, AppListResponse::class.java)
                    } catch (e: Exception) {
                        e.handleExecption()
                    }
                    callback.invoke(appListResponse)
                }
            }
        }
    }

    fun getAppIcon(iconPath: String, callback: (String?) -> Unit) {
        if (connectionStatus.value?.isConnectSuccess != true) {
            callback.invoke(null)
            return
        }

        mySocketClient?.let {
            val request = AppIconRequest(iconPath).getJson()
            showLog(request)
            it.runCommand(request) { msg ->
                if (getIncomingMessageEvent(msg) == APP_ICON_REQUEST) {
                    callback.invoke(msg)
                } else {
                    callback.invoke(null)
                }
            }
        }
    }

    fun launchYoutube() {
        // Uses the same openApp call as the Netflix launcher, with this fixed id and app type 2.
        openApp("111299001912", 2)
    }

    fun launchNetflix() {
        openApp("Netflix", 2)
    }

    fun openApp(appId: String, appType: Int): LiveData<Boolean> {
        // Only ever receives true, and it is posted from the reply listener. With no client, or no
        // matching reply, it never gets a value.
        val openAppResponse = MutableLiveData<Boolean>()
        mySocketClient?.let {
            val request = OpenAppRequest(appId, appType).getJson()
            showLog(request)
            it.runCommand(request) { msg ->
                if (getIncomingMessageEvent(msg) == OPEN_APP_REQUEST_EVENT) {
                    showLog("LaunchApp: $msg")
                    openAppResponse.postValue(true)
                }
            }
        }
        return openAppResponse
    }

    /**
     * Gives "" when the message is not JSON or has no "event" field, so it matches none of the
     * event constants.
     */
    private fun getIncomingMessageEvent(message: String): String {
        return try {
            val jsonObject = message.toJsonObject()
            jsonObject["event"].asString
        } catch (e: Exception) {
            ""
        }
    }

    private val LIMIT_FIREBASE_LENGTH = 70

    /**
     * Tries one port and, through tryAnother, calls itself for the next untried port until one
     * allows the link or all have failed. callback is the connect observable's reportResult.
     */
    private fun tryConnect(
        host: String,
        portIndex: Int,
        friendlyName: String,
        callback: (String,String) -> Unit,
    ) {
        val port = portList[portIndex]
        Log.d("ALEX","PORT -> $port")
        // The previous port's client is closed before a new one takes its place.
        mySocketClient?.disconnect()
        var socketUri =
            uri.replace("%domain", port.domain).replace("%host", host)
        val token = authInfo?.data?.token ?: ""
        // With token "abc" the URI ends in "&token=abc". With no token the "&token=" suffix is
        // removed altogether.
        socketUri =
            socketUri.replace("&token=", if (token.isEmpty()) "" else "&token=$token")
                .replace("%port", "${port.port}")
        // The token is masked in the log.
        showLog(if (token.isEmpty()) socketUri else socketUri.replace(token, "***"))
        mySocketClient = MySocketClient(socketUri)

        // Marks this port as tried and moves on to the next untried one, or reports the result
        val tryAnother: (String,String) -> Unit = tryAnother@{ status, externalError ->
            // A port that already connected keeps its client, so nothing else is started.
            if (port.connectionStatus == CONNECT_ALLOW) return@tryAnother
            port.connectionStatus = status
            // The port just tried now has a status, so it is skipped here.
            val nextPortIndex = portList.indexOfFirst { it.connectionStatus == null }
            if (nextPortIndex != -1) {
                tryConnect(host, nextPortIndex, friendlyName, callback)
            } else {
                // When every port has been tried, only the last port's status and error are
                // reported, and the last client is closed.
                callback.invoke(status, externalError)
                mySocketClient?.disconnect()
            }
        }
        mySocketClient?.setOnTextReceived {
            val event = it.toJsonObject()["event"]?.asString
            if (event == CONNECT_ALLOW) {
                val authInfoResponse: SocketConnectionInfo =
                    gsonInstance.fromJson(it, SocketConnectionInfo::class.java)
                // Marks the port as allowed, so later close or error events from this client stop
                // early in tryAnother.
                port.connectionStatus = authInfoResponse.event ?: ""
                mySocketClient?.setOnTextReceived(null)
                callback.invoke(CONNECT_ALLOW,"")
                // Keep a stored token unless the TV sent a new one
                if (authInfo?.data?.token.isNullOrEmpty() || !authInfoResponse.data?.token.isNullOrEmpty()) {
                    // Saves the full raw handshake reply under this host and port. The next
                    // connect reads its token and tries this port first.
                    appDatabase.myDao().insertConnectionData(SocketConnectionData(host, port.port, it))
                }
            } else if (event == CONNECT_DENY) {
                // Error text is cut to LIMIT_FIREBASE_LENGTH characters, which is 70.
                // The listener is dropped first: tryAnother already builds the next port's client.
                mySocketClient?.setOnTextReceived(null)
                tryAnother.invoke(CONNECT_DENY,it.take(LIMIT_FIREBASE_LENGTH))
            } else {
                // Any other event, including a missing one, counts as an error and moves on to the
                // next port.
                tryAnother.invoke(CONNECT_ERROR,it.take(LIMIT_FIREBASE_LENGTH))
            }
        }
        mySocketClient?.setOnCloseReceived {
            // A close after the port was allowed does nothing, because of the check at the top of
            // tryAnother.
            tryAnother.invoke("onCloseReceived","onCloseReceived")
        }
        mySocketClient?.setOnException {
            tryAnother.invoke("Exception",it.toString().take(LIMIT_FIREBASE_LENGTH))
        }
        mySocketClient?.connect()
    }

    fun disconnect() {
        // Resetting the ports and status first means the Disconnected value is pushed before the
        // socket is closed.
        clearConnectionStatusReport()
        disposable?.dispose()
        mySocketClient?.disconnect()
        mySocketClient = null
    }

    fun cancelPairing() {
        disconnect()
    }

    private fun clearConnectionStatusReport() {
        // A null status marks each port as untried for the next round of tryConnect.
        portList.forEach { it.connectionStatus = null }
        this.connectionStatus.value = ConnectionStatusReport.Disconnected(null)
    }

}
