// Stand-in for connectSDK (com.connectsdk), which no registry here serves: DIAL app launching.
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import standin.StandInDeviceService;

public class DIALService extends StandInDeviceService {
    public static final String ID = "DIAL";

    public DIALService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, Launcher.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:dial-multiscreen-org:service:dial:1");
    }
}
