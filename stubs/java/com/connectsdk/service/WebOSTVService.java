// Stand-in for connectSDK (com.connectsdk), which no registry here serves: LG webOS TVs.
// A plain stand-in (see standin.StandInDeviceService): logs each command and answers its listener.
package com.connectsdk.service;

import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.capability.listeners.ResponseListener;

import org.json.JSONArray;

import standin.StandInDeviceService;

public class WebOSTVService extends StandInDeviceService {
    public static final String ID = "webOS TV";

    public WebOSTVService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, Launcher.class, MediaPlayer.class, MediaControl.class, KeyControl.class, VolumeControl.class,
                TVControl.class, PowerControl.class, MouseControl.class, TextInputControl.class, ToastControl.class,
                WebAppLauncher.class, ExternalInputControl.class, PlaylistControl.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:lge-com:service:webos-second-screen:1");
    }

    public interface LaunchPointsListener extends ResponseListener<JSONArray> {
    }

    /**
     * Unlike connectSDK, whose webOS service asks the TV for its launch points and returns them as
     * a JSONArray, this stub requests nothing from the TV and hands the listener to unknown().
     */
    public void getLaunchPoints(LaunchPointsListener listener) {
        unknown("get launch points", listener);
    }
}
