// Stand-in for connectSDK (com.connectsdk), which no registry here serves: what a launch on the TV
// returns.
package com.connectsdk.service.sessions;

public class LaunchSession {
    protected String appId;

    public LaunchSession(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
