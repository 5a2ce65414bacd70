// Stand-in helper for the discovery stand-ins (connectSDK, Samsung multiscreen, WhisperPlay fling,
// Cling): reads the setting that names the stand-in TVs to report. System property
// remote.standin.tvs, unset by default (then discovery finds nothing); entries "brand|name|host|port"
// separated by ';'. Only literal loopback hosts (127.x) are reported, so discovery sends nothing to
// any other address.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class StandInTvs {
    public static final String PROPERTY = "remote.standin.tvs";

    private StandInTvs() {
    }

    /** One TV that the setting names. */
    public static final class Tv {
        public final String brand;
        public final String name;
        public final String host;
        public final int port;

        Tv(String brand, String name, String host, int port) {
            this.brand = brand;
            this.name = name;
            this.host = host;
            this.port = port;
        }
    }

    /** The TVs of one brand (lower case: samsung, sony, panasonic, roku, lg, firetv, cast, dlna). */
    public static List<Tv> ofBrand(String brand) {
        List<Tv> result = new ArrayList<>();
        for (Tv tv : all()) {
            if (tv.brand.equals(brand)) {
                result.add(tv);
            }
        }
        return result;
    }

    public static List<Tv> all() {
        List<Tv> result = new ArrayList<>();
        String setting = System.getProperty(PROPERTY, "");
        for (String entry : setting.split(";")) {
            String[] parts = entry.trim().split("\\|");
            if (parts.length != 4) {
                continue;
            }
            String host = parts[2].trim();
            if (!host.matches("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
                continue;
            }
            result.add(new Tv(parts[0].trim().toLowerCase(), parts[1].trim(), host, Integer.parseInt(parts[3].trim())));
        }
        return result;
    }
}
