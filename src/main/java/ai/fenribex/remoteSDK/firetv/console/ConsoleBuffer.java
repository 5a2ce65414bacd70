/*
 * Stores shell output as text and releases it only up to the last newline. Both methods are
 * synchronized, so an append and a read from different threads never interleave.
 */
package ai.fenribex.remoteSDK.firetv.console;

import java.nio.charset.StandardCharsets;

/**
 * Collects what the remote shell prints. updateResult hands out the complete lines received since
 * the last call, so a line split over two reads is given out whole.
 */
public class ConsoleBuffer {
    private final StringBuilder buffer = new StringBuilder();

    public synchronized void append(byte[] data, int offset, int length) {
        buffer.append(new String(data, offset, length, StandardCharsets.UTF_8));
    }

    /**
     * Null while no complete line has arrived.
     */
    public synchronized String updateResult() {
        int end = buffer.lastIndexOf("\n");
        if (end < 0) {
            return null;
        }
        // Example: with the buffer "ab\ncd\nef", the call returns "ab\ncd\n" and keeps "ef" for a
        // later call.
        String result = buffer.substring(0, end + 1);
        buffer.delete(0, end + 1);
        return result;
    }
}
