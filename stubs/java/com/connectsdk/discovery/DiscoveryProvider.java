// Stand-in for connectSDK (com.connectsdk), which no registry here serves: one way of finding TVs;
// DiscoveryManager creates each registered provider class through its (Context) constructor.
package com.connectsdk.discovery;

/**
 * The library's interface also declares restart, rescan, reset, removeListener and setFilters.
 */
public interface DiscoveryProvider {
    void start();

    void stop();

    void addListener(DiscoveryProviderListener listener);

    void addDeviceFilter(DiscoveryFilter filter);

    void removeDeviceFilter(DiscoveryFilter filter);

    boolean isEmpty();
}
