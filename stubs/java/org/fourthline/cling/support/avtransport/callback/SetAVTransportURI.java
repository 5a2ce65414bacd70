// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the AVTransport action
// SetAVTransportURI (InstanceID 0, CurrentURI and CurrentURIMetaData).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SetAVTransportURI extends ActionCallback {
    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new ActionInvocation<>(service, "SetAVTransportURI", uriInput(uri, metadata)));
    }

    private static Map<String, String> uriInput(String uri, String metadata) {
        Map<String, String> input = new LinkedHashMap<>();
        input.put("InstanceID", "0");
        input.put("CurrentURI", uri);
        input.put("CurrentURIMetaData", metadata);
        return input;
    }
}
