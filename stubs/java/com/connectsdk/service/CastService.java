// Stand-in for connectSDK (com.connectsdk), which no registry here serves: Cast receivers.
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import standin.StandInDeviceService;

public class CastService extends StandInDeviceService {
    public static final String ID = "Chromecast";

    public CastService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, MediaPlayer.class, MediaControl.class, VolumeControl.class, WebAppLauncher.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "_googlecast._tcp.local.");
    }
}
