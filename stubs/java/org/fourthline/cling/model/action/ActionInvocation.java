// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: one action with its input,
// and the output arguments of the device's answer.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionInvocation<S extends Service> {
    private final S service;
    private final String actionName;
    private final Map<String, String> input;
    private final Map<String, String> output = new ConcurrentHashMap<>();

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

    /** The output argument of the device's answer, or null. */
    public String getOutput(String name) {
        return output.get(name);
    }

    public void setOutput(String name, String value) {
        output.put(name, value);
    }
}
