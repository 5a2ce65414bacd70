// Stand-in for connectSDK (com.connectsdk), which no registry here serves: what a launch on the TV
// returns.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;

public class LaunchSession {
    protected String appId;
    protected DeviceService service;

    public LaunchSession(String appId) {
        this.appId = appId;
    }

    public static LaunchSession launchSessionForAppId(String appId) {
        return new LaunchSession(appId);
    }

    public void setService(DeviceService service) {
        this.service = service;
    }

    public String getAppId() {
        return appId;
    }
}
