/*
 * Keeps one DeviceConnection per "host:port" key. As the listener of every connection it creates,
 * it fans each event out to the listeners registered for that connection. Clients reach it through
 * the binder returned from onBind, where they create or find a connection and add listeners. When
 * a connection fails, or its stream fails or closes, the listeners hear it first; then the
 * connection and its listener list are dropped. onDestroy closes all connections that remain.
 */
package ai.fenribex.universalremoteandroid.service;

import ai.fenribex.remoteSDK.firetv.console.ConsoleBuffer;
import ai.fenribex.remoteSDK.firetv.devconn.DeviceConnection;
import ai.fenribex.remoteSDK.firetv.devconn.DeviceConnectionListener;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cgutman.adblib.AdbCrypto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the ADB shell connections to Fire TVs, one per host and port, and passes each
 * connection's events on to the listeners added for it.
 */
public class ShellService extends Service implements DeviceConnectionListener {
    private final ShellServiceBinder binder = new ShellServiceBinder();
    /**
     * Keyed by getConnectionString; for example, host "tv" and port 5555 give "tv:5555".
     */
    private final Map<String, DeviceConnection> currentConnectionMap = new ConcurrentHashMap<>();
    /**
     * Listener lists are CopyOnWriteArrayList, so a listener may add or remove itself while an
     * event loop iterates the list.
     */
    private final Map<DeviceConnection, List<DeviceConnectionListener>> listenerMap = new ConcurrentHashMap<>();

    public class ShellServiceBinder extends Binder {
        public DeviceConnection createConnection(String host, int port) {
            // The service itself is passed as the connection's listener, which is how every event
            // reaches the fan-out methods below.
            DeviceConnection conn = new DeviceConnection(ShellService.this, host, port);
            // A second create for the same host and port replaces the map entry with the new
            // connection.
            currentConnectionMap.put(getConnectionString(host, port), conn);
            return conn;
        }

        public DeviceConnection findConnection(String host, int port) {
            return currentConnectionMap.get(getConnectionString(host, port));
        }

        public void addListener(DeviceConnection conn, DeviceConnectionListener listener) {
            if (conn == null) {
                return;
            }
            List<DeviceConnectionListener> listeners = listenerMap.get(conn);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                listenerMap.put(conn, listeners);
            }
            // Adding the same listener twice to one connection keeps a single entry, so it is
            // notified once per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        /**
         * A missing list is ignored. A list emptied here stays in listenerMap until forget removes
         * it.
         */
        public void removeListener(DeviceConnection conn, DeviceConnectionListener listener) {
            List<DeviceConnectionListener> listeners = listenerMap.get(conn);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }

        public void disconnect(String host, int port) {
            DeviceConnection conn = currentConnectionMap.remove(getConnectionString(host, port));
            if (conn != null) {
                conn.close();
            }
        }

        public void disconnectAll() {
            // Iterates a copy because disconnect removes each entry from the map being walked.
            for (DeviceConnection conn : new ArrayList<>(currentConnectionMap.values())) {
                disconnect(conn.getHost(), conn.getPort());
            }
        }
    }

    private static String getConnectionString(String host, int port) {
        return host + ":" + port;
    }

    /**
     * An unknown or forgotten connection yields an empty list, so its events reach no one.
     */
    private List<DeviceConnectionListener> listenersOf(DeviceConnection devConn) {
        List<DeviceConnectionListener> listeners = listenerMap.get(devConn);
        return listeners != null ? listeners : new ArrayList<>();
    }

    /**
     * A connection that failed or closed is forgotten, so the next connect to its host starts a
     * new one.
     */
    private void forget(DeviceConnection devConn) {
        // The two-argument remove deletes the entry only while it still maps to this connection,
        // so a newer connection created for the same key is kept.
        currentConnectionMap.remove(getConnectionString(devConn.getHost(), devConn.getPort()), devConn);
        listenerMap.remove(devConn);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.disconnectAll();
        super.onDestroy();
    }

    @Override
    public void notifyConnectionEstablished(DeviceConnection devConn) {
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            listener.notifyConnectionEstablished(devConn);
        }
    }

    @Override
    public void notifyConnectionFailed(DeviceConnection devConn) {
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            listener.notifyConnectionFailed(devConn);
        }
        // Listeners are told before forgetting, since forget drops their list.
        forget(devConn);
    }

    @Override
    public void notifyStreamFailed(DeviceConnection devConn, Exception e) {
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            listener.notifyStreamFailed(devConn, e);
        }
        forget(devConn);
    }

    @Override
    public void notifyStreamClosed(DeviceConnection devConn) {
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            listener.notifyStreamClosed(devConn);
        }
        forget(devConn);
    }

    @Override
    public AdbCrypto loadAdbCrypto(DeviceConnection devConn) {
        // Listeners are asked in the order they were added. The first non-null AdbCrypto wins, and
        // null means none supplied one.
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            AdbCrypto crypto = listener.loadAdbCrypto(devConn);
            if (crypto != null) {
                return crypto;
            }
        }
        return null;
    }

    /**
     * The service takes both kinds of output and hands each to the listeners that want it.
     */
    @Override
    public boolean canReceiveData() {
        return true;
    }

    @Override
    public void receivedData(DeviceConnection devConn, byte[] data, int offset, int length) {
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            // Each listener gets raw data only if it asks for it, just as consoleUpdated checks
            // isConsole.
            if (listener.canReceiveData()) {
                listener.receivedData(devConn, data, offset, length);
            }
        }
    }

    @Override
    public boolean isConsole() {
        return true;
    }

    @Override
    public void consoleUpdated(DeviceConnection devConn, ConsoleBuffer console) {
        for (DeviceConnectionListener listener : listenersOf(devConn)) {
            if (listener.isConsole()) {
                listener.consoleUpdated(devConn, console);
            }
        }
    }
}
