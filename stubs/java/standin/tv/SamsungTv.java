// Stand-in TV for local runs/tests: a Samsung Tizen TV's remote-control websocket
// (/api/v2/channels/samsung.remote.control) as SamsungControlManager talks to it, on wss 8002
// (self-signed certificate made by the JDK's keytool at start), ws 8001 and any other port asked
// for (e.g. 55000). It answers ms.channel.connect with a token, or ms.channel.unauthorized when set
// to deny, and records each key, mouse, text and ed.* app request.
package standin.tv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

public class SamsungTv extends StandInTvs.Tv {
    static final String PATH = "/api/v2/channels/samsung.remote.control";

    /** When true, every connection is answered with ms.channel.unauthorized. */
    public volatile boolean deny;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Channel> channels = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    SamsungTv(String host, int port) throws IOException {
        super("samsung", host, port);
    }

    @Override
    protected void start() throws IOException {
        SSLContext tls = selfSignedContext();
        if (tls != null) {
            open(8002, tls);
        }
        open(8001, null);
        if (port != 8001 && port != 8002) {
            open(port, null);
        }
    }

    private void open(int onPort, SSLContext tls) throws IOException {
        Channel channel = new Channel(new InetSocketAddress(address, onPort));
        if (tls != null) {
            channel.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
        }
        channel.setReuseAddr(true);
        channel.start();
        try {
            channel.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (channel.failure != null) {
            stop();
            throw new IOException("port " + onPort + ": " + channel.failure, channel.failure);
        }
        channels.add(channel);
        log("listening on " + (tls != null ? "wss" : "ws") + "://" + address.getHostAddress() + ":" + onPort + PATH);
    }

    @Override
    public void stop() {
        for (Channel channel : channels) {
            try {
                channel.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        channels.clear();
    }

    /** A TLS context with a fresh self-signed key, or null when keytool cannot make one. */
    private SSLContext selfSignedContext() {
        try {
            File dir = Files.createTempDirectory("standin-samsung").toFile();
            File store = new File(dir, "tv.p12");
            char[] pass = "standin".toCharArray();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "tv", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=" + address.getHostAddress(), "-ext", "SAN=ip:" + address.getHostAddress(),
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", "standin", "-keypass", "standin")
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                log("keytool failed; wss 8002 not served");
                return null;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keyStore.load(in, pass);
            }
            store.delete();
            dir.delete();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pass);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            log("no TLS key (" + e + "); wss 8002 not served");
            return null;
        }
    }

    private static String query(String descriptor, String name) {
        int q = descriptor.indexOf('?');
        if (q < 0) {
            return null;
        }
        for (String pair : descriptor.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private void onChannelOpen(WebSocket conn, String descriptor) {
        if (!descriptor.startsWith(PATH)) {
            record("refused path " + descriptor);
            conn.close(1008, "unknown channel");
            return;
        }
        String name = query(descriptor, "name");
        String token = query(descriptor, "token");
        String clientName = name == null ? "" : decode(name);
        if (deny) {
            record("connect " + clientName + " denied");
            conn.send("{\"event\":\"ms.channel.unauthorized\"}");
            return;
        }
        if (token == null || !tokens.contains(token)) {
            token = String.valueOf(10000000 + random.nextInt(90000000));
            tokens.add(token);
        }
        record("connect " + clientName + " allowed");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", name);
        attributes.addProperty("token", token);
        JsonObject client = new JsonObject();
        client.add("attributes", attributes);
        client.addProperty("connectTime", System.currentTimeMillis());
        client.addProperty("deviceName", name);
        client.addProperty("id", UUID.randomUUID().toString());
        client.addProperty("isHost", false);
        JsonArray clients = new JsonArray();
        clients.add(client);
        JsonObject data = new JsonObject();
        data.add("clients", clients);
        data.addProperty("id", client.get("id").getAsString());
        data.addProperty("token", token);
        JsonObject reply = new JsonObject();
        reply.addProperty("event", "ms.channel.connect");
        reply.add("data", data);
        conn.send(reply.toString());
    }

    private void onFrame(WebSocket conn, String message) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            record("not JSON: " + message);
            return;
        }
        String method = string(frame, "method");
        JsonObject params = frame.has("params") && frame.get("params").isJsonObject() ? frame.getAsJsonObject("params") : new JsonObject();
        if ("ms.remote.control".equals(method)) {
            String type = string(params, "TypeOfRemote");
            String cmd = string(params, "Cmd");
            if ("SendRemoteKey".equals(type)) {
                record("key " + cmd + " " + string(params, "DataOfCmd"));
            } else if ("ProcessMouseDevice".equals(type)) {
                JsonObject position = params.has("Position") ? params.getAsJsonObject("Position") : null;
                record("mouse " + cmd + (position == null ? "" : " " + position.get("x") + "," + position.get("y")));
            } else if ("SendInputString".equals(type)) {
                record("text " + decode(cmd));
            } else if ("SendInputEnd".equals(type)) {
                record("text end");
            } else {
                record(message);
            }
            return;
        }
        if ("ms.channel.emit".equals(method)) {
            String event = string(params, "event");
            JsonObject data = params.has("data") && params.get("data").isJsonObject() ? params.getAsJsonObject("data") : new JsonObject();
            if ("ed.installedApp.get".equals(event)) {
                record(event);
                conn.send(reply(event, appList()));
            } else if ("ed.apps.icon".equals(event)) {
                record(event + " " + string(data, "iconPath"));
                JsonObject icon = new JsonObject();
                icon.addProperty("iconPath", string(data, "iconPath"));
                icon.addProperty("imageBase64", Base64.getEncoder().encodeToString(StandInTvs.tinyPng()));
                conn.send(reply(event, icon));
            } else if ("ed.apps.launch".equals(event)) {
                record(event + " " + string(data, "appId") + " " + string(data, "action_type"));
                JsonObject result = new JsonObject();
                result.addProperty("result", true);
                conn.send(reply(event, result));
            } else {
                record(message);
            }
            return;
        }
        record(message);
    }

    private static JsonObject appList() {
        JsonArray apps = new JsonArray();
        apps.add(app("111299001912", "YouTube"));
        apps.add(app("11101200001", "Netflix"));
        apps.add(app("3201512006785", "Prime Video"));
        JsonObject list = new JsonObject();
        list.add("data", apps);
        return list;
    }

    private static JsonObject app(String id, String name) {
        JsonObject app = new JsonObject();
        app.addProperty("appId", id);
        app.addProperty("app_type", 2);
        app.addProperty("icon", "/opt/share/webappservice/apps_icon/FirstScreen/" + id + "/250x250.png");
        app.addProperty("is_lock", 0);
        app.addProperty("name", name);
        return app;
    }

    private static String reply(String event, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("event", event);
        reply.addProperty("from", "host");
        reply.add("data", data);
        return reply.toString();
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | NullPointerException e) {
            return String.valueOf(base64);
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private class Channel extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Channel(InetSocketAddress where) {
            super(where);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            onChannelOpen(conn, handshake.getResourceDescriptor());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            onFrame(conn, message);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            log("closed " + code + (reason == null || reason.isEmpty() ? "" : " " + reason));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            } else {
                log("error " + ex);
            }
        }
    }
}
