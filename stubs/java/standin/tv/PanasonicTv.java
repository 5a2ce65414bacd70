// Stand-in TV for local runs/tests: a Panasonic Viera's SOAP control on /nrc/control_0 as
// PanasonicService talks to it: X_DisplayPinCode answers with an X_ChallengeKey and prints a PIN,
// X_RequestAuth and X_SendKey are recorded and answered.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PanasonicTv extends StandInTvs.Tv {
    private static final String URN = "urn:panasonic-com:service:p00NetworkControl:1";

    private final SecureRandom random = new SecureRandom();
    private volatile String pin;
    private volatile String challengeKey;
    private HttpServer server;

    PanasonicTv(String host, int port) throws IOException {
        super("panasonic", host, port);
    }

    /** The PIN shown by the last X_DisplayPinCode, or null. */
    public String pin() {
        return pin;
    }

    @Override
    protected void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/nrc/control_0", this::control);
        server.start();
        log("listening on http://" + address.getHostAddress() + ":" + port + "/nrc/control_0");
    }

    @Override
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void control(HttpExchange exchange) throws IOException {
        String body = SonyTv.body(exchange);
        String soapAction = exchange.getRequestHeaders().getFirst("SOAPACTION");
        String action = soapAction == null ? "" : soapAction.replace("\"", "");
        action = action.substring(action.indexOf('#') + 1);
        String inner;
        switch (action) {
            case "X_DisplayPinCode":
                byte[] key = new byte[16];
                random.nextBytes(key);
                challengeKey = Base64.getEncoder().encodeToString(key);
                pin = String.format("%04d", random.nextInt(10000));
                record("X_DisplayPinCode " + element(body, "X_DeviceName") + "; PIN on screen: " + pin);
                inner = "<X_ChallengeKey>" + challengeKey + "</X_ChallengeKey>";
                break;
            case "X_RequestAuth":
                record("X_RequestAuth " + element(body, "X_AuthInfo"));
                inner = "<X_AuthResult></X_AuthResult>";
                break;
            case "X_SendKey":
                record("X_SendKey " + element(body, "X_KeyEvent"));
                inner = "";
                break;
            default:
                record("unknown action " + soapAction);
                SonyTv.send(exchange, 500, "text/xml", "");
                return;
        }
        SonyTv.send(exchange, 200, "text/xml; charset=\"utf-8\"", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + "Response xmlns:u=\"" + URN + "\">" + inner + "</u:" + action + "Response></s:Body></s:Envelope>");
    }

    private static String element(String body, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : "";
    }
}
