// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: one action with its input.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;

import java.util.Map;

public class ActionInvocation<S extends Service> {
    private final S service;
    private final String actionName;
    private final Map<String, String> input;

    public ActionInvocation(S service, String actionName, Map<String, String> input) {
        this.service = service;
        this.actionName = actionName;
        this.input = input;
    }

    public RemoteService getService() {
        return service instanceof RemoteService ? (RemoteService) service : null;
    }

    public String getActionName() {
        return actionName;
    }

    public Map<String, String> getInput() {
        return input;
    }
}
