// Stand-in for connectSDK (com.connectsdk), which no registry here serves: Fire TV players (Fling).
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import standin.StandInDeviceService;

public class FireTVService extends StandInDeviceService {
    public static final String ID = "FireTV";

    public FireTVService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, MediaPlayer.class, MediaControl.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "FireTV");
    }
}
