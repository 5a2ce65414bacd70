// Stand-in for connectSDK (com.connectsdk), which no registry here serves: AirPlay receivers.
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import standin.StandInDeviceService;

public class AirPlayService extends StandInDeviceService {
    public static final String ID = "AirPlay";

    public AirPlayService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, MediaPlayer.class, MediaControl.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "_airplay._tcp.local.");
    }
}
