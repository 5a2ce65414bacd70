// Stand-in TV for local runs/tests: a Fire TV's ADB daemon on port 5555, speaking the ADB wire
// protocol (CNXN, AUTH, OPEN, OKAY, WRTE, CLSE) far enough for the adblib client that FireTVManager
// uses. It accepts any AUTH signature or public key, runs no program, and answers the shell lines
// it is sent: "pm list packages -3" gets a short package list; every line (input keyevent,
// input text, monkey, am start, ...) is recorded.
package standin.tv;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FireTv extends StandInTvs.Tv {
    static final int CNXN = 0x4e584e43;
    static final int AUTH = 0x48545541;
    static final int OPEN = 0x4e45504f;
    static final int OKAY = 0x59414b4f;
    static final int CLSE = 0x45534c43;
    static final int WRTE = 0x45545257;
    static final int AUTH_TOKEN = 1;

    /** Third-party packages that "pm list packages -3" reports. */
    public static final String[] PACKAGES = {"com.amazon.firetv.youtube", "com.netflix.ninja", "com.spotify.tv.android"};

    private final SecureRandom random = new SecureRandom();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    FireTv(String host, int port) throws IOException {
        super("firetv", host, port);
    }

    @Override
    protected void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    sockets.add(socket);
                    Thread session = new Thread(() -> serve(socket), "stand-in adb session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in adb " + address.getHostAddress());
        accept.setDaemon(true);
        accept.start();
        log("listening for adb on " + address.getHostAddress() + ":" + port);
    }

    @Override
    public void stop() {
        try {
            if (server != null) {
                server.close();
            }
            for (Socket socket : sockets) {
                socket.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        sockets.clear();
    }

    private void serve(Socket socket) {
        Map<Integer, StringBuilder> shells = new HashMap<>();
        int nextId = 1;
        boolean authorised = false;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                Message m = Message.read(in);
                switch (m.command) {
                    case CNXN:
                        log("adb host connected: " + m.text());
                        if (authorised) {
                            connected(out);
                        } else {
                            byte[] token = new byte[20];
                            random.nextBytes(token);
                            send(out, AUTH, AUTH_TOKEN, 0, token);
                        }
                        break;
                    // A real adbd checks a signature against the keys it has stored and shows a
                    // prompt for a new public key before it answers with CNXN; here any AUTH leads
                    // straight to CNXN.
                    case AUTH:
                        // Signature (2) or public key (3): either is accepted.
                        log("adb auth type " + m.arg0 + " accepted");
                        authorised = true;
                        connected(out);
                        break;
                    case OPEN:
                        String destination = m.text();
                        if (!destination.startsWith("shell:")) {
                            record("refused " + destination);
                            send(out, CLSE, 0, m.arg0, new byte[0]);
                            break;
                        }
                        int id = nextId++;
                        // A device across the network answers after a moment; adblib's open() only
                        // starts waiting for the OKAY after sending OPEN, and misses one sent at once.
                        pause();
                        send(out, OKAY, id, m.arg0, new byte[0]);
                        String command = destination.substring("shell:".length());
                        if (command.isEmpty()) {
                            shells.put(id, new StringBuilder());
                        } else {
                            write(out, id, m.arg0, run(command));
                            send(out, CLSE, id, m.arg0, new byte[0]);
                        }
                        break;
                    case WRTE:
                        send(out, OKAY, m.arg1, m.arg0, new byte[0]);
                        StringBuilder buffer = shells.get(m.arg1);
                        if (buffer == null) {
                            break;
                        }
                        buffer.append(new String(m.payload, StandardCharsets.UTF_8));
                        int newline;
                        while ((newline = buffer.indexOf("\n")) >= 0) {
                            String line = buffer.substring(0, newline).replace("\r", "");
                            buffer.delete(0, newline + 1);
                            // A real interactive shell also echoes the typed line and shows a
                            // prompt; here only the command's output is written back.
                            write(out, m.arg1, m.arg0, run(line));
                        }
                        break;
                    case CLSE:
                        if (shells.remove(m.arg1) != null) {
                            send(out, CLSE, m.arg1, m.arg0, new byte[0]);
                        }
                        break;
                    default:
                        // OKAY for what this TV wrote, and anything else: nothing to do.
                        break;
                }
            }
        } catch (EOFException | SocketException e) {
            log("adb host disconnected");
        } catch (IOException e) {
            log("adb session ended: " + e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The shell's answer to one line; no program runs. */
    private String run(String line) {
        String command = line.trim();
        if (command.isEmpty()) {
            return "";
        }
        record(command);
        if (command.equals("pm list packages -3")) {
            StringBuilder list = new StringBuilder();
            for (String name : PACKAGES) {
                list.append("package:").append(name).append("\n");
            }
            return list.toString();
        }
        return "";
    }

    private void connected(OutputStream out) throws IOException {
        send(out, CNXN, 0x01000000, 4096,
                "device::ro.product.name=standin;ro.product.model=Fire TV stand-in;ro.product.device=standin;\0".getBytes(StandardCharsets.UTF_8));
    }

    private void write(OutputStream out, int local, int remote, String text) throws IOException {
        if (!text.isEmpty()) {
            send(out, WRTE, local, remote, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        int checksum = 0;
        for (byte b : payload) {
            checksum += b & 0xff;
        }
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(payload.length).putInt(checksum).putInt(~command);
        synchronized (out) {
            out.write(header.array());
            out.write(payload);
            out.flush();
        }
    }

    private static final class Message {
        int command;
        int arg0;
        int arg1;
        byte[] payload;

        static Message read(DataInputStream in) throws IOException {
            byte[] header = new byte[24];
            in.readFully(header);
            ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            Message m = new Message();
            m.command = b.getInt();
            m.arg0 = b.getInt();
            m.arg1 = b.getInt();
            int length = b.getInt();
            b.getInt();
            if (b.getInt() != ~m.command) {
                throw new IOException("bad adb message magic");
            }
            m.payload = new byte[length];
            in.readFully(m.payload);
            return m;
        }

        String text() {
            String text = new String(payload, StandardCharsets.UTF_8);
            int end = text.indexOf('\0');
            return end < 0 ? text : text.substring(0, end);
        }
    }
}
