// Stand-in for connectSDK (com.connectsdk), which no registry here serves: what a provider tells
// DiscoveryManager.
package com.connectsdk.discovery;

import com.connectsdk.service.config.ServiceDescription;

/**
 * Only onServiceAdded is declared in this stub; the library's listener also has onServiceRemoved
 * and onServiceDiscoveryFailed.
 */
public interface DiscoveryProviderListener {
    void onServiceAdded(DiscoveryProvider provider, ServiceDescription serviceDescription);
}
