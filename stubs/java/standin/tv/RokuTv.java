// Stand-in TV for local runs/tests: a Roku's External Control Protocol on port 8060 as the app
// talks to it: POST input/15985 (cast a photo or video), POST keypress/<key> (play toggles
// play/pause of what was cast), GET query/media-player (XML following that state),
// GET query/icon/<id>, GET query/apps and POST launch/<id>. Every request is recorded.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RokuTv extends StandInTvs.Tv {
    private HttpServer server;
    private String state = "close";
    private String container = "";
    private long position;
    private long playingSince;

    RokuTv(String host, int port) throws IOException {
        super("roku", host, port);
    }

    @Override
    protected void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        server.start();
        log("listening on http://" + address.getHostAddress() + ":" + port + "/");
    }

    @Override
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** play, pause or close, as query/media-player reports it. */
    public synchronized String state() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        SonyTv.body(exchange);
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (method.equals("POST") && path.equals("/input/15985")) {
            cast(query);
            SonyTv.send(exchange, 200, "text/plain", "");
        } else if (method.equals("POST") && path.matches("/key(press|down|up)/.+")) {
            String key = path.substring(path.indexOf('/', 1) + 1);
            record(path.substring(1, path.indexOf('/', 1)) + " " + key);
            if (path.startsWith("/keypress/") && key.equalsIgnoreCase("play")) {
                togglePlay();
            }
            SonyTv.send(exchange, 200, "text/plain", "");
        } else if (method.equals("GET") && path.equals("/query/media-player")) {
            SonyTv.send(exchange, 200, "text/xml; charset=\"utf-8\"", mediaPlayer());
        } else if (method.equals("GET") && path.startsWith("/query/icon/")) {
            SonyTv.send(exchange, 200, "image/png", StandInTvs.tinyPng());
        } else if (method.equals("GET") && path.equals("/query/apps")) {
            record("query apps");
            SonyTv.send(exchange, 200, "text/xml; charset=\"utf-8\"", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>"
                    + "<app id=\"12\" type=\"appl\" version=\"5.0.0\">Netflix</app>"
                    + "<app id=\"837\" type=\"appl\" version=\"2.0.0\">YouTube</app>"
                    + "<app id=\"13\" type=\"appl\" version=\"14.0.0\">Prime Video</app></apps>");
        } else if (method.equals("POST") && path.startsWith("/launch/")) {
            record("launch " + path.substring("/launch/".length()));
            SonyTv.send(exchange, 200, "text/plain", "");
        } else {
            record(method + " " + path + " not served");
            SonyTv.send(exchange, 404, "text/plain", "");
        }
    }

    private synchronized void cast(Map<String, String> query) {
        boolean photo = "p".equals(query.get("t"));
        record("cast " + (photo ? "photo " : "video ") + query.get("u") + (photo ? "" : " " + query.get("videoFormat")));
        container = photo ? "jpg" : String.valueOf(query.get("videoFormat"));
        state = "play";
        position = 0;
        playingSince = System.currentTimeMillis();
    }

    private synchronized void togglePlay() {
        if (state.equals("play")) {
            position += System.currentTimeMillis() - playingSince;
            state = "pause";
        } else if (state.equals("pause")) {
            playingSince = System.currentTimeMillis();
            state = "play";
        }
    }

    private synchronized String mediaPlayer() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
        if (state.equals("close")) {
            return xml.append("<player error=\"false\" state=\"close\"/>").toString();
        }
        long now = position + (state.equals("play") ? System.currentTimeMillis() - playingSince : 0);
        return xml.append("<player error=\"false\" state=\"").append(state).append("\">")
                .append("<plugin bandwidth=\"20000000 bps\" id=\"dev\" name=\"Media Player\"/>")
                .append("<format audio=\"aac\" captions=\"none\" container=\"").append(container)
                .append("\" drm=\"none\" video=\"mpeg4_10b\"/>")
                .append("<position>").append(now).append(" ms</position>")
                .append("</player>").toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
