// Stand-in for connectSDK (com.connectsdk), which no registry here serves: LG Netcast TVs.
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import standin.StandInDeviceService;

public class NetcastTVService extends StandInDeviceService {
    public static final String ID = "Netcast TV";

    public NetcastTVService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, Launcher.class, MediaPlayer.class, MediaControl.class, KeyControl.class, VolumeControl.class,
                TVControl.class, PowerControl.class, MouseControl.class, TextInputControl.class, ExternalInputControl.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "udap:rootservice");
    }
}
