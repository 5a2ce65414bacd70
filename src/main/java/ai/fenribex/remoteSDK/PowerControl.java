/*
 * Declares power calls that switch the TV on or off and ask for its current state.
 */
package ai.fenribex.remoteSDK;

import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * The app's own power capability of the TV services it adds (Sony, Panasonic), asked for with
 * ConnectableDevice.getCapability(PowerControl.class); it can also report the power state.
 */
public interface PowerControl extends CapabilityMethods {
    enum PowerStatus {
        ActivePowerStatus, OffPowerStatus, StandByPowerStatus
    }

    PowerControl getPowerControl();

    CapabilityPriorityLevel getPowerControlCapabilityLevel();

    void powerOff(ResponseListener<Object> listener);

    void powerOn(ResponseListener<Object> listener);

    /**
     * Unlike the other calls, its listener gets a typed PowerStatus value rather than a plain
     * Object.
     */
    void powerStatus(ResponseListener<PowerStatus> listener);
}
