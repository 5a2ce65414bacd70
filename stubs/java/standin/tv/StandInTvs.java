// Stand-in TVs for local runs and tests: starts the stand-in TVs of this folder on loopback
// addresses (127.x) of this machine, in place of real Sony, Samsung, Panasonic, Roku and Fire TV
// sets. Tests call start(brand, host) and stop(); main starts the TVs that the system property
// remote.standin.tvs names (entries "brand|name|host|port" separated by ';').
package standin.tv;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class StandInTvs {
    public static final String PROPERTY = "remote.standin.tvs";

    private static final List<Tv> running = new ArrayList<>();

    private StandInTvs() {
    }

    /** One stand-in TV: it serves on a loopback address and keeps what it received. */
    public abstract static class Tv {
        protected final String brand;
        protected final InetAddress address;
        protected final int port;
        private final List<String> received = new CopyOnWriteArrayList<>();

        protected Tv(String brand, String host, int port) throws IOException {
            this.brand = brand;
            // Only a literal 127.x address: a name would be looked up, and could lead elsewhere.
            if (host == null || !host.matches("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
                throw new IllegalArgumentException("stand-in TVs serve on loopback addresses (127.x) only: " + host);
            }
            this.address = InetAddress.getByName(host);
            this.port = port;
        }

        protected abstract void start() throws IOException;

        public abstract void stop();

        /** What the TV received, one line per command, oldest first. */
        public List<String> received() {
            return Collections.unmodifiableList(received);
        }

        public void clearReceived() {
            received.clear();
        }

        protected void record(String line) {
            received.add(line);
            log(line);
        }

        protected void log(String line) {
            System.out.println("[stand-in " + brand + " " + address.getHostAddress() + ":" + port + "] " + line);
        }
    }

    /** Starts the stand-in TV of the brand on host, on the brand's usual port. */
    public static Tv start(String brand, String host) throws IOException {
        return start(brand, host, 0);
    }

    /** Starts the stand-in TV of the brand on host; port 0 means the brand's usual port. */
    public static synchronized Tv start(String brand, String host, int port) throws IOException {
        Tv tv;
        switch (brand.toLowerCase()) {
            case "sony":
                tv = new SonyTv(host, port == 0 ? 80 : port);
                break;
            case "samsung":
                tv = new SamsungTv(host, port == 0 ? 8001 : port);
                break;
            case "panasonic":
                tv = new PanasonicTv(host, port == 0 ? 55000 : port);
                break;
            case "roku":
                tv = new RokuTv(host, port == 0 ? 8060 : port);
                break;
            case "firetv":
                tv = new FireTv(host, port == 0 ? 5555 : port);
                break;
            default:
                throw new IllegalArgumentException("no stand-in TV for brand " + brand);
        }
        tv.start();
        running.add(tv);
        return tv;
    }

    /** Stops every stand-in TV that start() started. */
    public static synchronized void stop() {
        for (Tv tv : running) {
            tv.stop();
        }
        running.clear();
    }

    /** A SOAP envelope around the body's content. */
    static String soap(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body>" + body + "</s:Body></s:Envelope>";
    }

    /** A SOAP fault carrying a UPnP error, the body of an HTTP 500 answer to an action. */
    static String soapFault(int code, String description) {
        return soap("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault>");
    }

    /** A 1x1 PNG, for app icons. */
    static byte[] tinyPng() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the TVs named in -Dremote.standin.tvs and serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        String setting = System.getProperty(PROPERTY, "");
        for (String entry : setting.split(";")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] parts = entry.trim().split("\\|");
            if (parts.length != 4) {
                System.out.println("[stand-in] entry not of the form brand|name|host|port: " + entry);
                continue;
            }
            try {
                start(parts[0].trim(), parts[2].trim(), Integer.parseInt(parts[3].trim()));
                System.out.println("[stand-in] " + parts[1].trim() + " (" + parts[0].trim() + ") on " + parts[2].trim() + ":" + parts[3].trim());
            } catch (IllegalArgumentException e) {
                System.out.println("[stand-in] " + e.getMessage());
            }
        }
        if (running.isEmpty()) {
            System.out.println("[stand-in] no TV started; set -D" + PROPERTY + "=brand|name|host|port;...");
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(StandInTvs::stop));
        Thread.currentThread().join();
    }
}
