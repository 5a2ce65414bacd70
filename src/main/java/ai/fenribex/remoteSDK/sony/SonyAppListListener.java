/*
 * A ResponseListener whose result is a list of SonyAppIcon entries; it adds no methods of its own.
 */
package ai.fenribex.remoteSDK.sony;

import ai.fenribex.universalremoteandroid.utils.SonyAppIcon;

import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.List;

public interface SonyAppListListener extends ResponseListener<List<SonyAppIcon>> {

}
