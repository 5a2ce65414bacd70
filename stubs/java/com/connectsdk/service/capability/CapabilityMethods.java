// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the root of the capability
// interfaces that ConnectableDevice.getCapability looks up.
package com.connectsdk.service.capability;

public interface CapabilityMethods {
    /**
     * Only two priority levels exist here, whereas the SDK also has VERY_LOW, LOW, NORMAL and
     * VERY_HIGH.
     */
    enum CapabilityPriorityLevel {
        NOT_SUPPORTED, HIGH
    }
}
