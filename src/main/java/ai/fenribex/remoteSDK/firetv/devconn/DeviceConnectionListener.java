/*
 * Receives the outcome of each DeviceConnection step and supplies the key. After
 * notifyConnectionEstablished, output arrives through receivedData, consoleUpdated or both, and
 * canReceiveData and isConsole are asked again for every chunk.
 */
package ai.fenribex.remoteSDK.firetv.devconn;

import ai.fenribex.remoteSDK.firetv.console.ConsoleBuffer;

import com.cgutman.adblib.AdbCrypto;

/**
 * Told what happens on a DeviceConnection. The calls come from the connection's own threads.
 */
public interface DeviceConnectionListener {
    void notifyConnectionEstablished(DeviceConnection devConn);

    void notifyConnectionFailed(DeviceConnection devConn);

    void notifyStreamFailed(DeviceConnection devConn, Exception e);

    void notifyStreamClosed(DeviceConnection devConn);

    /**
     * Returning null makes the connection fail at once through notifyConnectionFailed, before any
     * socket is connected.
     */
    AdbCrypto loadAdbCrypto(DeviceConnection devConn);

    /**
     * True to get each chunk of shell output through receivedData.
     */
    boolean canReceiveData();

    void receivedData(DeviceConnection devConn, byte[] data, int offset, int length);

    /**
     * True to get the shell output collected in a ConsoleBuffer through consoleUpdated.
     */
    boolean isConsole();

    void consoleUpdated(DeviceConnection devConn, ConsoleBuffer console);
}
