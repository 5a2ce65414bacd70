// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the AVTransport action
// Play (InstanceID 0, Speed 1).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Play extends ActionCallback {
    public Play(Service service) {
        super(new ActionInvocation<>(service, "Play", speedInput()));
    }

    private static Map<String, String> speedInput() {
        Map<String, String> input = new LinkedHashMap<>();
        input.put("InstanceID", "0");
        input.put("Speed", "1");
        return input;
    }
}
