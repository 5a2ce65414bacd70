/*
 * Runs one ADB session on two threads. The thread that startConnect starts loads the key, connects
 * and opens the shell, then stays in receiveLoop as the reader. The send thread it starts writes
 * queued commands to the shell. The volatile closed flag, set by close or when the stream ends,
 * tells both loops whether an error should still be reported. close can be called from any thread;
 * it interrupts the send thread before closing the stream and the connection.
 */
package ai.fenribex.remoteSDK.firetv.devconn;

import ai.fenribex.remoteSDK.firetv.console.ConsoleBuffer;

import com.cgutman.adblib.AdbConnection;
import com.cgutman.adblib.AdbCrypto;
import com.cgutman.adblib.AdbStream;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One ADB connection to a device: opens a socket to host:port, authenticates with the listener's
 * key, opens an interactive "shell:" stream, writes the queued commands to it and passes what the
 * shell prints back to the listener.
 */
public class DeviceConnection implements Closeable {
    /**
     * Timeout in milliseconds for the TCP connect only; the ADB handshake that follows has no
     * limit set here.
     */
    private static final int CONN_TIMEOUT = 5000;

    private final DeviceConnectionListener listener;
    private final String host;
    private final int port;
    private final ConsoleBuffer consoleBuffer = new ConsoleBuffer();
    /**
     * The queue is unbounded, so offer in queueCommand never blocks and returns true unless
     * Integer.MAX_VALUE commands are already waiting.
     */
    private final LinkedBlockingQueue<byte[]> commandQueue = new LinkedBlockingQueue<>();

    private AdbConnection connection;
    private AdbStream shellStream;
    private Thread sendThread;
    /**
     * Volatile because close runs on the caller's thread while both loops read the flag.
     */
    private volatile boolean closed;

    public DeviceConnection(DeviceConnectionListener listener, String host, int port) {
        this.listener = listener;
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Commands queued before the shell is open are sent once it is.
     */
    public boolean queueCommand(String command) {
        return commandQueue.offer(command.getBytes(StandardCharsets.UTF_8));
    }

    public void startConnect() {
        new Thread(() -> {
            boolean connected = false;
            Socket socket = new Socket();
            AdbCrypto crypto = listener.loadAdbCrypto(DeviceConnection.this);
            if (crypto == null) {
                listener.notifyConnectionFailed(DeviceConnection.this);
                return;
            }
            try {
                socket.connect(new InetSocketAddress(host, port), CONN_TIMEOUT);
                connection = AdbConnection.create(socket, crypto);
                connection.connect();
                shellStream = connection.open("shell:");
                connected = true;
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so that every way out of the try, including an unchecked
                // exception that the catch does not list, closes the socket and reports the
                // failure.
                if (!connected) {
                    closeQuietly(socket);
                    listener.notifyConnectionFailed(DeviceConnection.this);
                }
            }
            if (!connected) {
                return;
            }
            listener.notifyConnectionEstablished(DeviceConnection.this);
            // The send thread starts only once shellStream exists, because it writes to the stream
            // without checking for null.
            startSendThread();
            receiveLoop();
        }, "adb connect " + host).start();
    }

    private void startSendThread() {
        sendThread = new Thread(() -> {
            try {
                while (!closed) {
                    // take blocks while the queue is empty; close interrupts it, which ends this
                    // thread through the InterruptedException branch.
                    shellStream.write(commandQueue.take());
                }
            } catch (IOException e) {
                if (!closed) {
                    listener.notifyStreamFailed(DeviceConnection.this, e);
                }
            } catch (InterruptedException e) {
                // closed
            }
        }, "adb send " + host);
        sendThread.start();
    }

    private void receiveLoop() {
        try {
            while (!shellStream.isClosed()) {
                byte[] data = shellStream.read();
                // Each chunk can go to both consumers, raw to receivedData and appended to the
                // ConsoleBuffer, as the two listener flags decide for every chunk.
                if (listener.canReceiveData()) {
                    listener.receivedData(this, data, 0, data.length);
                }
                if (listener.isConsole()) {
                    consoleBuffer.append(data, 0, data.length);
                    listener.consoleUpdated(this, consoleBuffer);
                }
            }
        } catch (IOException | InterruptedException e) {
            if (!closed) {
                // Set before the listener is told, so a send-thread failure on the same dead
                // stream after this point is not reported a second time.
                closed = true;
                listener.notifyStreamFailed(this, e);
                closeStreams();
                return;
            }
        }
        // Reached when the stream ends by itself, or when an exception follows close(); in the
        // second case the listener still gets notifyStreamClosed.
        closed = true;
        closeStreams();
        listener.notifyStreamClosed(this);
    }

    @Override
    public void close() {
        closed = true;
        closeStreams();
    }

    private void closeStreams() {
        if (sendThread != null) {
            sendThread.interrupt();
        }
        closeQuietly(shellStream);
        closeQuietly(connection);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closing
        }
    }
}
