/*
 * Receives Sony connection events: connect success or failure, close, pairing needed, errors, and
 * the keyboard opening or closing with its text-input status.
 */
package ai.fenribex.remoteSDK.sony;

import com.connectsdk.core.TextInputStatusInfo;

public interface SonyConnectionListener {
    void onConnectSucceded();


    void onClose();

    void onPairingRequired();

    void onConnectFail(String error);

    void onError(Exception serviceCommandError);

    void onOpenKeyboard(TextInputStatusInfo info);

    void onCloseKeyboard(TextInputStatusInfo textInputStatusInfo);
}
