/*
 * Declares the remote-key capability as one method per key plus two that take any KeyCode, with
 * every call reporting its outcome through its ResponseListener.
 */
package ai.fenribex.remoteSDK;

import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * The app's own key capability of the TV services it adds (Sony, Panasonic), asked for with
 * ConnectableDevice.getCapability(KeyControl.class). It takes this package's KeyCode, unlike
 * connectSDK's KeyControl.
 */
public interface KeyControl extends CapabilityMethods {
    /**
     * Hands out the object that performs these keys; getKeyControlCapabilityLevel gives the
     * priority connectSDK weighs when several services of one device offer the same capability.
     */
    KeyControl getKeyControl();

    CapabilityPriorityLevel getKeyControlCapabilityLevel();

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    /**
     * A service without its own OK key sends CONFIRM.
     */
    default void ok(ResponseListener<Object> listener) {
        // Routed through sendKeyCode, so an OK press travels the same path and reports to the
        // listener the same way as any other key code.
        sendKeyCode(KeyCode.CONFIRM, listener);
    }

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void info(ResponseListener<Object> listener);

    void instantReplay(ResponseListener<Object> listener);

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void volumeMute(ResponseListener<Object> listener);

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    void sendReleaseKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
