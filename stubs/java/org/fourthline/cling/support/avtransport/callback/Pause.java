// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the AVTransport action
// Pause.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import java.util.Collections;

public abstract class Pause extends ActionCallback {
    public Pause(Service service) {
        super(new ActionInvocation<>(service, "Pause", Collections.singletonMap("InstanceID", "0")));
    }
}
