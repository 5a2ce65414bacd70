// Stand-in for connectSDK (com.connectsdk), which no registry here serves: remote keys.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Unlike connectSDK's KeyControl, this stub declares no capability name constants and no
 * getKeyControl() or capability level methods.
 */
public interface KeyControl extends CapabilityMethods {
    enum KeyCode {
        NUM_0(0), NUM_1(1), NUM_2(2), NUM_3(3), NUM_4(4), NUM_5(5), NUM_6(6), NUM_7(7), NUM_8(8), NUM_9(9),
        DASH(10), ENTER(11);

        private final int code;

        KeyCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
