// Stand-in helper for connectSDK's discovery providers (com.connectsdk.discovery.provider): reports
// the stand-in TVs of its brands that the setting (StandInTvs) names, each as a ServiceDescription
// (ipAddress = host, port, friendlyName = name) whose filter is the one that the brand's TVs
// answer to, for the registered service classes whose DiscoveryFilter has that filter. Nothing is
// sent on the network.
package standin;

import android.content.Context;
import android.util.Log;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.discovery.DiscoveryProviderListener;
import com.connectsdk.service.CastService;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.FireTVService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.config.ServiceDescription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StandInDiscoveryProvider implements DiscoveryProvider {
    /** The filter that a TV of each brand answers to. */
    private static final Map<String, String> BRAND_FILTERS = new HashMap<>();

    static {
        BRAND_FILTERS.put("sony", "urn:schemas-sony-com:service:IRCC:1");
        BRAND_FILTERS.put("panasonic", "urn:panasonic-com:service:p00NetworkControl:1");
        BRAND_FILTERS.put("roku", RokuService.discoveryFilter().getServiceFilter());
        BRAND_FILTERS.put("lg", WebOSTVService.discoveryFilter().getServiceFilter());
        BRAND_FILTERS.put("dlna", DLNAService.discoveryFilter().getServiceFilter());
        BRAND_FILTERS.put("cast", CastService.discoveryFilter().getServiceFilter());
        BRAND_FILTERS.put("firetv", FireTVService.discoveryFilter().getServiceFilter());
        BRAND_FILTERS.put("samsung", DIALService.discoveryFilter().getServiceFilter());
    }

    private final List<String> brands;
    private final List<DiscoveryFilter> filters = new CopyOnWriteArrayList<>();
    private final List<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();

    protected StandInDiscoveryProvider(Context context, String... brands) {
        this.brands = Arrays.asList(brands);
    }

    /**
     * Reports each matching TV once, synchronously, and never calls onServiceRemoved, while the
     * SDK's providers keep searching on a timer and drop services that stop answering.
     */
    @Override
    public void start() {
        for (StandInTvs.Tv tv : StandInTvs.all()) {
            if (!brands.contains(tv.brand)) {
                continue;
            }
            for (DiscoveryFilter filter : filters) {
                if (filter.getServiceFilter().equals(BRAND_FILTERS.get(tv.brand))) {
                    ServiceDescription description = new ServiceDescription();
                    description.setServiceID(filter.getServiceId());
                    description.setServiceFilter(filter.getServiceFilter());
                    description.setIpAddress(tv.host);
                    description.setPort(tv.port);
                    description.setFriendlyName(tv.name);
                    Log.d(getClass().getSimpleName(), "stand-in TV " + tv.name + " at " + tv.host + ":" + tv.port + " as " + filter.getServiceId());
                    for (DiscoveryProviderListener listener : listeners) {
                        listener.onServiceAdded(this, description);
                    }
                }
            }
        }
    }

    /**
     * Empty, since start leaves no search running that would need to end.
     */
    @Override
    public void stop() {
    }

    @Override
    public void addListener(DiscoveryProviderListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addDeviceFilter(DiscoveryFilter filter) {
        filters.add(filter);
    }

    @Override
    public void removeDeviceFilter(DiscoveryFilter filter) {
        for (DiscoveryFilter known : filters) {
            if (known.getServiceId().equals(filter.getServiceId())) {
                filters.remove(known);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return filters.isEmpty();
    }
}
