// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the service id and the
// discovery filter (e.g. an SSDP search target) that a service class declares in its static
// discoveryFilter().
package com.connectsdk.discovery;

public class DiscoveryFilter {
    private final String serviceId;
    private final String serviceFilter;

    public DiscoveryFilter(String serviceId, String serviceFilter) {
        this.serviceId = serviceId;
        this.serviceFilter = serviceFilter;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }
}
