// Stand-in TV for local runs/tests: a Panasonic Viera's SOAP control on /nrc/control_0 as
// PanasonicService talks to it: X_DisplayPinCode answers with an X_ChallengeKey and prints a PIN;
// X_RequestAuth pairs when its X_AuthInfo is the one that PanasonicService works out from that
// challenge and PIN, and is refused with a SOAP fault otherwise; X_SendKey is recorded and answered.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
                String authInfo = element(body, "X_AuthInfo");
                if (pin == null || !authInfo.equals(authInfo(pin, challengeKey))) {
                    record("X_RequestAuth " + authInfo + ": refused, not PIN " + pin);
                    SonyTv.send(exchange, 500, "text/xml; charset=\"utf-8\"", StandInTvs.soapFault(600, "Argument Value Invalid"));
                    return;
                }
                record("X_RequestAuth for PIN " + pin + ": paired");
                // Empty here, while a TV that uses the encrypted pairing answers X_RequestAuth
                // with an encrypted X_AuthResult carrying the application ID and the keys the app
                // needs for later commands.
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
        SonyTv.send(exchange, 200, "text/xml; charset=\"utf-8\"", StandInTvs.soap(
                "<u:" + action + "Response xmlns:u=\"" + URN + "\">" + inner + "</u:" + action + "Response>"));
    }

    /**
     * The X_AuthInfo for the PIN under the challenge, worked out as PanasonicService does: the PIN
     * element, after 12 zeros and its length, AES-CBC encrypted with the challenge as key and its
     * bytes inverted in reverse fours as IV; then an HMAC-SHA256 over the cipher bytes written as
     * signed decimals, keyed by challenge bytes (the app's key table is all zeros) written the same way.
     */
    static String authInfo(String pin, String challenge) {
        try {
            byte[] key = Base64.getDecoder().decode(challenge);
            byte[] iv = new byte[16];
            for (int i = 0; i < 16; i++) {
                iv[i] = (byte) ~key[(i & ~3) + 3 - (i & 3)];
            }
            StringBuilder macKey = new StringBuilder();
            for (int i = 0; i < 32; i += 4) {
                macKey.append(key[2]).append(key[(i + 3) & 0x0f]).append(key[i & 0x0f]).append(key[(i + 1) & 0x0f]);
            }
            String data = "<X_PinCode>" + pin + "</X_PinCode>";
            int n = data.length();
            String padded = "000000000000" + (char) (n >>> 24) + (char) (n >> 16 & 0xFF) + (char) (n >> 8 & 0xFF) + (char) (n & 0xFF) + data;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            StringBuilder cipherText = new StringBuilder();
            for (byte b : cipher.doFinal(padded.getBytes(StandardCharsets.UTF_8))) {
                cipherText.append(b);
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(macKey.toString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(cipherText.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static String element(String body, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : "";
    }
}
