// Stand-in TV for local runs/tests: a Roku's External Control Protocol on port 8060 as the app
// talks to it: POST input/15985 (cast a photo or video: the player fetches the address it is
// given, and answers 503 with the error when the file cannot be had), POST keypress/<key> (play
// toggles play/pause of what was cast), GET query/media-player (XML following that state: state
// and decoder_state play, pause, or close/stop when nothing plays, error="true" after a failed
// cast, with the video's duration once videoLength is set),
// GET query/icon/<id> (also as //query/icon/<id>, the form the app builds, which is why NanoHTTPD
// serves it), GET query/apps and POST launch/<id>. Every command is recorded. With limitedControl
// set (the player's "control by mobile apps" turned down), keys and launches are refused with 403.
package standin.tv;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Each request reaches handle through Server.serve, which matches the method and the path with
 * repeated slashes collapsed, then either only records the command or, for casts and the play key,
 * changes the synchronized playback fields that mediaPlayer reads back. Position is kept as the
 * time played before the last pause plus the time since playingSince.
 */
public class RokuTv extends StandInTvs.Tv {
    private Server server;

    /** When true, keypress and launch requests are refused (403), as a player that limits mobile control. */
    public volatile boolean limitedControl;
    private String state = "close";
    private boolean error;
    private String container = "";
    private long position;
    private long playingSince;
    private long length;

    RokuTv(String host, int port) throws IOException {
        super("roku", host, port);
    }

    @Override
    protected void start() throws IOException {
        server = new Server();
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        log("listening on http://" + address.getHostAddress() + ":" + port + "/");
    }

    @Override
    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * The length of the videos this TV plays, as its decoder would read it from the file (0, the
     * default: unknown, so query/media-player reports no duration); the position stops there.
     */
    public synchronized void videoLength(long ms) {
        length = ms;
    }

    /** play, pause or close, as query/media-player reports it (decoder_state stop for close). */
    public synchronized String state() {
        return state;
    }

    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        String path = session.getUri().replaceAll("/+", "/");
        NanoHTTPD.Method method = session.getMethod();
        if (method == NanoHTTPD.Method.POST) {
            try {
                session.parseBody(new HashMap<>());
            } catch (IOException | NanoHTTPD.ResponseException e) {
                return text(NanoHTTPD.Response.Status.BAD_REQUEST, "");
            }
        }
        Map<String, String> query = new HashMap<>();
        session.getParameters().forEach((name, values) -> query.put(name, values.isEmpty() ? "" : values.get(0)));
        if (method == NanoHTTPD.Method.POST && path.equals("/input/15985")) {
            String failure = cast(query);
            return failure == null ? text(NanoHTTPD.Response.Status.OK, "") : text(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, failure);
        } else if (limitedControl && method == NanoHTTPD.Method.POST && path.matches("/(key(press|down|up)|launch)/.+")) {
            record("refused " + path.substring(1));
            return text(NanoHTTPD.Response.Status.FORBIDDEN, "");
        } else if (method == NanoHTTPD.Method.POST && path.matches("/key(press|down|up)/.+")) {
            String key = path.substring(path.indexOf('/', 1) + 1);
            record(path.substring(1, path.indexOf('/', 1)) + " " + key);
            if (path.startsWith("/keypress/") && key.equalsIgnoreCase("play")) {
                togglePlay();
            }
            return text(NanoHTTPD.Response.Status.OK, "");
        } else if (method == NanoHTTPD.Method.GET && path.equals("/query/media-player")) {
            return xml(mediaPlayer());
        } else if (method == NanoHTTPD.Method.GET && path.startsWith("/query/icon/")) {
            byte[] png = StandInTvs.tinyPng();
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/png", new ByteArrayInputStream(png), png.length);
        } else if (method == NanoHTTPD.Method.GET && path.equals("/query/apps")) {
            record("query apps");
            return xml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>"
                    + "<app id=\"12\" type=\"appl\" version=\"5.0.0\">Netflix</app>"
                    + "<app id=\"837\" type=\"appl\" version=\"2.0.0\">YouTube</app>"
                    + "<app id=\"13\" type=\"appl\" version=\"14.0.0\">Prime Video</app></apps>");
        } else if (method == NanoHTTPD.Method.POST && path.startsWith("/launch/")) {
            // Only recorded: nothing starts and the cast's playback state stays as it was, where a
            // real Roku opens the channel.
            record("launch " + path.substring("/launch/".length()));
            return text(NanoHTTPD.Response.Status.OK, "");
        }
        record(method + " " + path + " not served");
        return text(NanoHTTPD.Response.Status.NOT_FOUND, "");
    }

    private static NanoHTTPD.Response text(NanoHTTPD.Response.Status status, String body) {
        return NanoHTTPD.newFixedLengthResponse(status, NanoHTTPD.MIME_PLAINTEXT, body);
    }

    private static NanoHTTPD.Response xml(String body) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/xml; charset=\"utf-8\"", body);
    }

    /** Plays what the query names once its address answers; the player's error otherwise. */
    private String cast(Map<String, String> query) {
        boolean photo = "p".equals(query.get("t"));
        String failure = fetch(query.get("u"));
        synchronized (this) {
            record("cast " + (photo ? "photo " : "video ") + query.get("u") + (photo ? "" : " " + query.get("videoFormat"))
                    + (failure == null ? "" : " failed: " + failure));
            container = photo ? "jpg" : String.valueOf(query.get("videoFormat"));
            error = failure != null;
            state = error ? "close" : "play";
            position = 0;
            playingSince = System.currentTimeMillis();
        }
        return failure;
    }

    /** Starts reading the file at url, as the player does to play it: null when it answers, the error otherwise. */
    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    return "HTTP " + code;
                }
                try (InputStream in = connection.getInputStream()) {
                    return in.read() < 0 ? "empty file" : null;
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return e.toString();
        }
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
            return xml.append("<player error=\"").append(error).append("\" state=\"close\" decoder_state=\"stop\"/>").toString();
        }
        long now = position + (state.equals("play") ? System.currentTimeMillis() - playingSince : 0);
        boolean video = !container.equals("jpg") && length > 0;
        now = video ? Math.min(now, length) : now;
        return xml.append("<player error=\"false\" state=\"").append(state).append("\" decoder_state=\"").append(state).append("\">")
                .append("<plugin bandwidth=\"20000000 bps\" id=\"dev\" name=\"Media Player\"/>")
                .append("<format audio=\"aac\" captions=\"none\" container=\"").append(container)
                .append("\" drm=\"none\" video=\"mpeg4_10b\"/>")
                .append("<position>").append(now).append(" ms</position>")
                .append(video ? "<duration>" + length + " ms</duration>" : "")
                .append("</player>").toString();
    }

    private class Server extends NanoHTTPD {
        Server() {
            super(address.getHostAddress(), port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            return handle(session);
        }
    }
}
