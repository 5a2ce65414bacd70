// Stand-in TV for local runs/tests: a Panasonic Viera's SOAP control on /nrc/control_0 as
// PanasonicService talks to it: X_DisplayPinCode answers with an X_ChallengeKey and prints a PIN;
// X_RequestAuth pairs when its X_AuthInfo decrypts and verifies under that challenge to the PIN,
// and is refused with a SOAP fault otherwise; X_SendKey is recorded and answered.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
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
                if (pin == null || !pin.equals(pinIn(authInfo, challengeKey))) {
                    record("X_RequestAuth " + authInfo + ": refused, not PIN " + pin);
                    SonyTv.send(exchange, 500, "text/xml; charset=\"utf-8\"", StandInTvs.soapFault(600, "Argument Value Invalid"));
                    return;
                }
                record("X_RequestAuth for PIN " + pin + ": paired");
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
     * The PIN that an X_AuthInfo carries under the challenge, or null when it does not verify: the
     * Base64 text is the AES-CBC cipher bytes followed by their HMAC-SHA256. The AES key is the
     * challenge's bytes inverted in reverse fours and the IV is the challenge; the HMAC key takes,
     * for each group of four, challenge bytes i+2, i+3, i and i+1 (mod 16), each xored with the
     * app's key table (all zeros). The plain text is 12 bytes, a 4-byte length and the PIN element.
     */
    static String pinIn(String authInfo, String challenge) {
        try {
            byte[] challengeBytes = Base64.getDecoder().decode(challenge);
            byte[] aesKey = new byte[16];
            for (int i = 0; i < 16; i++) {
                aesKey[i] = (byte) ~challengeBytes[(i & ~3) + 3 - (i & 3)];
            }
            byte[] macKey = new byte[32];
            for (int i = 0; i < 32; i += 4) {
                macKey[i] = challengeBytes[(i + 2) & 0x0f];
                macKey[i + 1] = challengeBytes[(i + 3) & 0x0f];
                macKey[i + 2] = challengeBytes[i & 0x0f];
                macKey[i + 3] = challengeBytes[(i + 1) & 0x0f];
            }
            byte[] message = Base64.getDecoder().decode(authInfo);
            byte[] cipherText = Arrays.copyOf(message, message.length - 32);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
            if (!MessageDigest.isEqual(mac.doFinal(cipherText), Arrays.copyOfRange(message, cipherText.length, message.length))) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(challengeBytes));
            byte[] plain = cipher.doFinal(cipherText);
            int length = ByteBuffer.wrap(plain, 12, 4).getInt();
            return element(new String(plain, 16, length, StandardCharsets.UTF_8), "X_PinCode");
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static String element(String body, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : "";
    }
}
