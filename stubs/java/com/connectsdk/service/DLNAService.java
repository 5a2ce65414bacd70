// Stand-in for connectSDK (com.connectsdk), which no registry here serves: DLNA renderers.
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import standin.StandInDeviceService;

public class DLNAService extends StandInDeviceService {
    public static final String ID = "DLNA";

    public DLNAService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, MediaPlayer.class, MediaControl.class, VolumeControl.class, PlaylistControl.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:schemas-upnp-org:device:MediaRenderer:1");
    }
}
