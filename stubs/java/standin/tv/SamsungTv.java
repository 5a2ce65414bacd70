// Stand-in TV for local runs/tests: a Samsung Tizen TV's remote-control websocket
// (/api/v2/channels/samsung.remote.control) as SamsungControlManager talks to it, on wss 8002
// (self-signed certificate made by the JDK's keytool at start), ws 8001 and any other port asked
// for (e.g. 55000). It answers ms.channel.connect with a token, or ms.channel.unauthorized when set
// to deny, and records each key, mouse, text and ed.* app request.
// Its media renderer (UPnP, HTTP on port 9197) serves the device description (/dmr), the SCPDs and
// the AVTransport control: it keeps the URI, the transport state (STOPPED, PLAYING,
// PAUSED_PLAYBACK) and a position that moves while playing, answers SetAVTransportURI, Play, Pause,
// Stop and GetPositionInfo from that state (a transition the state does not allow is a SOAP fault,
// UPnP error 701), and records each action but the position query.
package standin.tv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Two kinds of server share this object's state. Channel websocket servers, one per port, hand
 * each handshake to onChannelOpen and each text frame to onFrame, which only record and reply. The
 * HttpServer on 9197 routes to renderer and avTransport, whose playback fields are read and
 * changed under the object's lock. start must run before use, and a port that fails to bind stops
 * everything opened so far.
 */
public class SamsungTv extends StandInTvs.Tv {
    static final String PATH = "/api/v2/channels/samsung.remote.control";

    /** When true, every connection is answered with ms.channel.unauthorized. */
    public volatile boolean deny;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Channel> channels = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer renderer;
    private String uri;
    private String transportState = "STOPPED";
    private boolean video;
    private long position;
    private long playingSince;
    private long length;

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
        try {
            renderer = HttpServer.create(new InetSocketAddress(address, 9197), 0);
        } catch (IOException e) {
            stop();
            throw new IOException("port 9197: " + e, e);
        }
        renderer.createContext("/", this::renderer);
        renderer.start();
        log("media renderer on http://" + address.getHostAddress() + ":9197/dmr");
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
        if (renderer != null) {
            renderer.stop(0);
            renderer = null;
        }
    }

    /**
     * The length of the videos this TV plays, as its decoder would read it from the file (0, the
     * default: unknown, so GetPositionInfo reports no duration); the position stops there.
     */
    public synchronized void videoLength(long ms) {
        length = ms;
    }

    /** The renderer's transport state: STOPPED, PLAYING or PAUSED_PLAYBACK. */
    public synchronized String transportState() {
        return transportState;
    }

    private void renderer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String xml = "text/xml; charset=\"utf-8\"";
        if (path.equals("/dmr")) {
            SonyTv.send(exchange, 200, xml, "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                    + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                    + "<UDN>uuid:" + UUID.nameUUIDFromBytes(("samsung" + address.getHostAddress()).getBytes(StandardCharsets.UTF_8)) + "</UDN>"
                    + "<serviceList>" + service("AVTransport") + service("RenderingControl") + "</serviceList></device></root>");
        } else if (path.equals("/AVTransport1.xml")) {
            SonyTv.send(exchange, 200, xml, scpd("SetAVTransportURI", "Play", "Pause", "Stop", "GetPositionInfo"));
        } else if (path.equals("/RenderingControl1.xml")) {
            // RenderingControl is advertised but lists no actions, and its control URL falls
            // through to 404, so volume and mute requests that a real renderer answers fail here.
            SonyTv.send(exchange, 200, xml, scpd());
        } else if (path.equals("/upnp/control/AVTransport1") && exchange.getRequestMethod().equals("POST")) {
            avTransport(exchange);
        } else {
            // This branch also takes every eventSubURL, so a SUBSCRIBE gets 404 where a UPnP
            // renderer would accept it and send LastChange events.
            record(exchange.getRequestMethod() + " " + path + " not served");
            SonyTv.send(exchange, 404, "text/plain", "");
        }
    }

    private static String service(String type) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + type + ":1</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:" + type + "</serviceId><controlURL>/upnp/control/" + type + "1</controlURL>"
                + "<eventSubURL>/upnp/event/" + type + "1</eventSubURL><SCPDURL>/" + type + "1.xml</SCPDURL></service>";
    }

    private static String scpd(String... actions) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
        for (String action : actions) {
            xml.append("<action><name>").append(action).append("</name></action>");
        }
        // Actions carry no argument lists and the state table is empty, unlike a UPnP SCPD, which
        // declares each action's arguments and state variables.
        return xml.append("</actionList><serviceStateTable/></scpd>").toString();
    }

    private void avTransport(HttpExchange exchange) throws IOException {
        String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION")).replace("\"", "");
        String action = soapAction.substring(soapAction.indexOf('#') + 1);
        Document body;
        try {
            body = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(SonyTv.body(exchange))));
        } catch (Exception e) {
            record(action + ": not XML");
            SonyTv.send(exchange, 500, "text/xml; charset=\"utf-8\"", StandInTvs.soapFault(402, "Invalid Args"));
            return;
        }
        String out = "";
        String refused = null;
        synchronized (this) {
            long now = System.currentTimeMillis();
            long at = Math.min(position + (transportState.equals("PLAYING") ? now - playingSince : 0), video && length > 0 ? length : Long.MAX_VALUE);
            switch (action) {
                case "SetAVTransportURI":
                    uri = argument(body, "CurrentURI");
                    Matcher upnpClass = Pattern.compile("<upnp:class>([^<]*)</upnp:class>").matcher(argument(body, "CurrentURIMetaData"));
                    String type = upnpClass.find() ? upnpClass.group(1) : "";
                    video = type.startsWith("object.item.videoItem");
                    transportState = "STOPPED";
                    position = 0;
                    record("SetAVTransportURI " + uri + " " + type);
                    break;
                case "Play":
                    if (uri == null || uri.isEmpty()) {
                        refused = "no media";
                    } else if (!transportState.equals("PLAYING")) {
                        transportState = "PLAYING";
                        playingSince = now;
                    }
                    record("Play" + (refused == null ? "" : ": refused, " + refused));
                    break;
                case "Pause":
                    if (!transportState.equals("PLAYING")) {
                        refused = "not playing";
                    } else {
                        position = at;
                        transportState = "PAUSED_PLAYBACK";
                    }
                    record("Pause" + (refused == null ? "" : ": refused, " + refused));
                    break;
                case "Stop":
                    transportState = "STOPPED";
                    position = 0;
                    record("Stop");
                    break;
                case "GetPositionInfo":
                    String duration = time(video ? length : 0);
                    String elapsed = time(transportState.equals("STOPPED") ? 0 : at);
                    out = "<Track>" + (uri == null ? 0 : 1) + "</Track><TrackDuration>" + duration + "</TrackDuration>"
                            + "<TrackMetaData></TrackMetaData><TrackURI>" + (uri == null ? "" : uri.replace("&", "&amp;").replace("<", "&lt;"))
                            + "</TrackURI><RelTime>" + elapsed + "</RelTime><AbsTime>" + elapsed + "</AbsTime>"
                            + "<RelCount>2147483647</RelCount><AbsCount>2147483647</AbsCount>";
                    break;
                default:
                    record("unknown action " + action);
                    SonyTv.send(exchange, 500, "text/xml; charset=\"utf-8\"", StandInTvs.soapFault(401, "Invalid Action"));
                    return;
            }
        }
        if (refused != null) {
            SonyTv.send(exchange, 500, "text/xml; charset=\"utf-8\"", StandInTvs.soapFault(701, "Transition not available"));
            return;
        }
        SonyTv.send(exchange, 200, "text/xml; charset=\"utf-8\"", StandInTvs.soap("<u:" + action + "Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">"
                + out + "</u:" + action + "Response>"));
    }

    private static String argument(Document body, String name) {
        Node node = body.getElementsByTagName(name).item(0);
        return node == null ? "" : node.getTextContent();
    }

    /** Milliseconds as H:MM:SS. */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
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
        // An unknown or missing token gets a new one at once and the client is let in, where a
        // real TV first asks on screen whether to allow the new device; only deny refuses here.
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
            // Remote keys only go to the record and never change the renderer's transport state,
            // where on a real TV the play and pause keys act on what is playing.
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
                // Always the same three apps, where a real TV lists the apps installed on it.
                conn.send(reply(event, appList()));
            } else if ("ed.apps.icon".equals(event)) {
                record(event + " " + string(data, "iconPath"));
                JsonObject icon = new JsonObject();
                icon.addProperty("iconPath", string(data, "iconPath"));
                // The same tiny PNG for any iconPath, where a real TV sends that app's own icon.
                icon.addProperty("imageBase64", Base64.getEncoder().encodeToString(StandInTvs.tinyPng()));
                conn.send(reply(event, icon));
            } else if ("ed.apps.launch".equals(event)) {
                record(event + " " + string(data, "appId") + " " + string(data, "action_type"));
                JsonObject result = new JsonObject();
                // Always reports success and starts nothing, where a real TV opens the app.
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
