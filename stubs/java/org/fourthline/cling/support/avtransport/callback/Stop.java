// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the AVTransport action
// Stop.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import java.util.Collections;

public abstract class Stop extends ActionCallback {
    public Stop(Service service) {
        super(new ActionInvocation<>(service, "Stop", Collections.singletonMap("InstanceID", "0")));
    }
}
