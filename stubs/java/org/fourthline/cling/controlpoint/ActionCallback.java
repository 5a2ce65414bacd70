// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: one action sent to a
// service; ControlPoint.execute calls success with the device's answer, or failure.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback {
    protected final ActionInvocation<?> actionInvocation;

    protected ActionCallback(ActionInvocation<?> actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation<?> getActionInvocation() {
        return actionInvocation;
    }

    public void success(ActionInvocation invocation) {
    }

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
