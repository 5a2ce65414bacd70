/*
 * Only the constructor is declared, so search, parsing and filtering are those of
 * SSDPDiscoveryProvider, unchanged.
 */
package ai.fenribex.remoteSDK.sony;

import android.content.Context;

import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;

/**
 * Finds Sony TVs over SSDP with SonyService's filter (the IRCC service type), as its own provider
 * beside the SSDP provider of the built-in services.
 */
public class SonyDiscoveryProvider extends SSDPDiscoveryProvider {
    public SonyDiscoveryProvider(Context context) {
        super(context);
    }
}
