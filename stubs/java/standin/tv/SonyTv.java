// Stand-in TV for local runs/tests: a Sony Bravia's HTTP control as SonyService talks to it
// (port 80 of its address): /sony/accessControl answers 401 until the PIN that it prints is sent
// as Basic auth, then 200 with a cookie; /sony/system (getRemoteControllerInfo, getPowerStatus),
// /sony/IRCC (X_SendIRCC), /sony/appControl (setTextForm), /DIAL/sony/applist and /DIAL/apps/<id>.
// Every request is recorded.
package standin.tv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SonyTv extends StandInTvs.Tv {
    /** The key names that SonyService looks up (SonyVirtualKeyCodes), as the TV lists them. */
    static final String[] KEYS = {
            "UP", "DOWN", "LEFT", "RIGHT", "DPADCENTER", "CONFIRM", "ENTER", "HOME", "RETURN", "EXIT", "OPTIONS", "HELP",
            "VOLUMEUP", "VOLUMEDOWN", "MUTE", "CHANNELUP", "CHANNELDOWN", "POWEROFF", "TVPOWER",
            "NUM0", "NUM1", "NUM2", "NUM3", "NUM4", "NUM5", "NUM6", "NUM7", "NUM8", "NUM9",
            "PLAY", "PAUSE", "STOP", "FORWARD", "REWIND", "NEXT", "PREV", "NETFLIX", "YOUTUBE",
            "INPUT", "TVINPUT", "TV", "GGUIDE", "SUBTITLE", "MODE3D", "TOP_MENU", "HDMI1", "HDMI2", "HDMI3", "HDMI4",
            "CURSORUP", "CURSORDOWN", "CURSORLEFT", "CURSORRIGHT"};

    private static final Pattern IRCC_CODE = Pattern.compile("<IRCCCode>\\s*(.*?)\\s*</IRCCCode>", Pattern.DOTALL);

    private final SecureRandom random = new SecureRandom();
    private final String pin = String.format("%04d", random.nextInt(10000));
    private final String cookie = "auth=" + Long.toHexString(random.nextLong());
    private final Map<String, String> codeToKey = new LinkedHashMap<>();
    /**
     * Power is reported as "on" or "standby" here, while a real Bravia's getPowerStatus reports
     * "active" for a set that is on, so a client written against this stub may see a value the
     * real set never sends.
     */
    private volatile String powerStatus = "on";
    private HttpServer server;

    SonyTv(String host, int port) throws IOException {
        super("sony", host, port);
        for (int i = 0; i < KEYS.length; i++) {
            byte[] code = {0, 0, 0, 2, 0, 0, 0, (byte) 0x97, 0, 0, 0, (byte) i, 3};
            codeToKey.put(Base64.getEncoder().encodeToString(code), KEYS[i]);
        }
    }

    /** The PIN that the TV shows for pairing. */
    public String pin() {
        return pin;
    }

    @Override
    protected void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/sony/accessControl", this::accessControl);
        server.createContext("/sony/system", this::system);
        server.createContext("/sony/IRCC", this::ircc);
        server.createContext("/sony/appControl", this::appControl);
        server.createContext("/DIAL/sony/applist", this::appList);
        server.createContext("/DIAL/apps/", this::launch);
        server.createContext("/DIAL/icon/", exchange -> send(exchange, 200, "image/png", StandInTvs.tinyPng()));
        server.start();
        log("listening on http://" + address.getHostAddress() + ":" + port + "/sony; pairing PIN " + pin);
    }

    @Override
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void accessControl(HttpExchange exchange) throws IOException {
        // Any method name, or none, gets the same pairing answer here, whereas a real Bravia pairs
        // through the actRegister call on this path.
        String method = method(body(exchange));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String given = null;
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                given = new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                given = null;
            }
        }
        if (given == null) {
            record(method + " without PIN; PIN on screen: " + pin);
            send(exchange, 401, "application/json", "{\"error\":[401,\"Unauthorized\"],\"id\":1}");
        } else if (given.equals(":" + pin)) {
            record(method + " with PIN " + pin + ": paired");
            exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/sony/; Max-Age=1209600");
            send(exchange, 200, "application/json", "{\"result\":[],\"id\":1}");
        } else {
            record(method + " with wrong PIN " + given.substring(given.indexOf(':') + 1));
            send(exchange, 401, "application/json", "{\"error\":[401,\"Unauthorized\"],\"id\":1}");
        }
    }

    private void system(HttpExchange exchange) throws IOException {
        String method = method(body(exchange));
        record("system " + method);
        JsonArray result = new JsonArray();
        if ("getRemoteControllerInfo".equals(method)) {
            JsonObject info = new JsonObject();
            info.addProperty("bundled", true);
            info.addProperty("type", "RM-standin");
            JsonArray keys = new JsonArray();
            for (Map.Entry<String, String> key : codeToKey.entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", key.getValue());
                entry.addProperty("value", key.getKey());
                keys.add(entry);
            }
            result.add(info);
            result.add(keys);
        } else if ("getPowerStatus".equals(method)) {
            JsonObject status = new JsonObject();
            status.addProperty("status", powerStatus);
            result.add(status);
        }
        // A method other than the two above still gets 200 with an empty result here, whereas a
        // real Bravia answers an unknown method with an error object instead of a result.
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("id", 1);
        send(exchange, 200, "application/json", reply.toString());
    }

    private void ircc(HttpExchange exchange) throws IOException {
        String soapAction = exchange.getRequestHeaders().getFirst("SOAPACTION");
        Matcher code = IRCC_CODE.matcher(body(exchange));
        String key = code.find() ? codeToKey.get(code.group(1)) : null;
        if (key == null || soapAction == null || !soapAction.contains("X_SendIRCC")) {
            record("IRCC not understood (" + soapAction + ")");
            send(exchange, 500, "text/xml", "");
            return;
        }
        record("IRCC " + key);
        if (key.equals("POWEROFF")) {
            powerStatus = "standby";
        } else if (key.equals("TVPOWER")) {
            powerStatus = "on";
        }
        send(exchange, 200, "text/xml; charset=UTF-8", "<?xml version=\"1.0\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"></u:X_SendIRCCResponse></s:Body></s:Envelope>");
    }

    private void appControl(HttpExchange exchange) throws IOException {
        String body = body(exchange);
        String method = method(body);
        if ("setTextForm".equals(method)) {
            JsonArray params = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("params");
            record("text " + (params.size() > 0 ? params.get(0).getAsString() : ""));
        } else {
            record("appControl " + method);
        }
        send(exchange, 200, "application/json", "{\"result\":[],\"id\":1}");
    }

    private void appList(HttpExchange exchange) throws IOException {
        record("applist");
        String base = "http://" + address.getHostAddress() + (port == 80 ? "" : ":" + port) + "/DIAL/icon/";
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><service>");
        String[][] apps = {{"com.sony.dtv.youtube", "YouTube"}, {"com.sony.dtv.netflix", "Netflix"}, {"com.sony.dtv.primevideo", "Prime Video"}};
        for (String[] app : apps) {
            xml.append("<app><id>").append(app[0]).append("</id><name>").append(app[1])
                    .append("</name><icon_url>").append(base).append(app[0]).append(".png</icon_url></app>");
        }
        xml.append("</service>");
        send(exchange, 200, "text/xml; charset=UTF-8", xml.toString());
    }

    private void launch(HttpExchange exchange) throws IOException {
        body(exchange);
        record("launch " + exchange.getRequestURI().getPath().substring("/DIAL/apps/".length()));
        send(exchange, 200, "text/plain", "");
    }

    private static String method(String body) {
        try {
            JsonElement method = JsonParser.parseString(body).getAsJsonObject().get("method");
            return method == null ? null : method.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
