package ai.fenribex.remoteSDK;

import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Remote keys of the own TV services (Sony, Panasonic), looked up through
 * ConnectableDevice.getCapability next to Connect SDK's own KeyControl.
 */
public interface KeyControl extends CapabilityMethods {
    KeyControl getKeyControl();

    CapabilityPriorityLevel getKeyControlCapabilityLevel();

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    /** OK is the confirm key unless a service sends another one. */
    default void ok(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.CONFIRM, listener);
    }

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void info(ResponseListener<Object> listener);

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void volumeMute(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    void sendReleaseKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
