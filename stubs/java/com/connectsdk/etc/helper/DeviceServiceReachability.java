// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the reachability watch of a
// service; no stand-in service starts one, so stop() has nothing to end.
package com.connectsdk.etc.helper;

public class DeviceServiceReachability {
    public void stop() {
    }
}
