/*
 * Holds one java-websocket client for the object's whole life. Its callbacks sit in volatile
 * fields, because the library invokes them on its own thread while the app may swap them. connect
 * returns at once and the socket opens in the background. For a wss address, the client's sockets
 * come from an SSLContext that accepts any server certificate.
 */
package ai.fenribex.remoteSDK.samsung

import android.annotation.SuppressLint
import java.net.Socket
import java.net.URI
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLParameters
import javax.net.ssl.X509ExtendedTrustManager
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * The websocket to a Samsung TV's remote-control channel. Text frames go to the text listener,
 * which runCommand replaces when it is given a reply handler. After disconnect no listener is
 * called any more.
 */
class MySocketClient(uri: String) {

    @Volatile
    private var onTextReceived: ((String) -> Unit)? = null
    @Volatile
    private var onCloseReceived: (() -> Unit)? = null
    @Volatile
    private var onException: ((Exception) -> Unit)? = null

    private val client = object : WebSocketClient(URI(uri)) {
        // No callback is tied to the open event, so nothing here signals that sending has become
        // possible.
        override fun onOpen(handshakedata: ServerHandshake?) {
        }

        override fun onMessage(message: String) {
            onTextReceived?.invoke(message)
        }

        override fun onClose(code: Int, reason: String?, remote: Boolean) {
            onCloseReceived?.invoke()
        }

        override fun onError(ex: Exception) {
            onException?.invoke(ex)
        }

        // The empty body replaces the library's default, which turns on HTTPS endpoint
        // identification in the parameters.
        override fun onSetSSLParameters(sslParameters: SSLParameters?) {
            // A TV's certificate is self-signed and names no host, so no host name is checked.
        }
    }

    init {
        if (uri.startsWith("wss")) {
            client.setSocketFactory(trustAllContext().socketFactory)
        }
    }

    fun connect() {
        client.connect()
    }

    fun disconnect() {
        // The callbacks are cleared before close, so the onClose the library fires while closing
        // is not passed on.
        onTextReceived = null
        onCloseReceived = null
        onException = null
        client.close()
    }

    /**
     * A reply handler replaces the text listener for all later messages, not just the next one,
     * and stays until it is replaced or disconnect runs; a null handler keeps the current
     * listener.
     */
    fun runCommand(command: String, onResponse: ((String) -> Unit)? = null) {
        if (onResponse != null) {
            onTextReceived = onResponse
        }
        // While the socket is not open, the command is dropped without any error or callback.
        if (client.isOpen) {
            client.send(command)
        }
    }

    fun setOnTextReceived(listener: ((String) -> Unit)?) {
        onTextReceived = listener
    }

    fun setOnCloseReceived(listener: (() -> Unit)?) {
        onCloseReceived = listener
    }

    fun setOnException(listener: ((Exception) -> Unit)?) {
        onException = listener
    }

    /**
     * Accepts the TV's self-signed certificate.
     */
    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    private fun trustAllContext(): SSLContext {
        val trustAll = object : X509ExtendedTrustManager() {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {}
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        return SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), null) }
    }
}
