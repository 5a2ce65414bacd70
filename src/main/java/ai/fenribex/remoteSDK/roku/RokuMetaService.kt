/*
 * Extends the Connect SDK Roku service so that key presses are sent as typed text rather than as
 * key commands.
 */
package ai.fenribex.remoteSDK.roku

import com.connectsdk.core.Util
import com.connectsdk.service.RokuService
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.config.ServiceConfig
import com.connectsdk.service.config.ServiceDescription

class RokuMetaService(
    serviceDescription: ServiceDescription,
    serviceConfig: ServiceConfig
) : RokuService(serviceDescription, serviceConfig) {
    override fun sendKeyCode(keyCode: KeyControl.KeyCode?, listener: ResponseListener<Any>?) {
        // DASH and ENTER are refused with a notSupported error posted to the listener; every other
        // key's code goes as text to the text input control, and the listener hears nothing back.
        if (keyCode != KeyControl.KeyCode.DASH && keyCode != KeyControl.KeyCode.ENTER) {
            textInputControl.sendText(keyCode?.code.toString())
        } else {
            Util.postError(
                listener, ServiceCommandError.notSupported()
            )
        }
    }
}
