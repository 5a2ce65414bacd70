// Stand-in for connectSDK (com.connectsdk), which no registry here serves: where devices are kept
// between runs (the own TVDeviceConnectableStore implements it).
package com.connectsdk.device;

/**
 * Only addDevice and getDevice are declared in this stub; the library's interface also declares
 * removeDevice, updateDevice, removeAll and getStoredDevices.
 */
public interface ConnectableDeviceStore {
    void addDevice(ConnectableDevice device);

    ConnectableDevice getDevice(String id);
}
