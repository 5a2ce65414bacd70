package ai.fenribex.remoteSDK;

import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Power of the own TV services (Sony, Panasonic), looked up through ConnectableDevice.getCapability
 * next to Connect SDK's own PowerControl.
 */
public interface PowerControl extends CapabilityMethods {
    enum PowerStatus {
        ActivePowerStatus,
        OffPowerStatus,
        StandByPowerStatus
    }

    PowerControl getPowerControl();

    CapabilityPriorityLevel getPowerControlCapabilityLevel();

    void powerOn(ResponseListener<Object> listener);

    void powerOff(ResponseListener<Object> listener);

    void powerStatus(ResponseListener<PowerStatus> listener);
}
