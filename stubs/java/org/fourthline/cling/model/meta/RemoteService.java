// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a service of a device on the
// network, with its control URL and actions, as the device describes it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemoteService extends Service {
    private final URI controlURI;
    private final Map<String, Action> actions = new LinkedHashMap<>();
    private RemoteDevice device;

    public RemoteService(ServiceType serviceType, URI controlURI, List<String> actionNames) {
        super(serviceType);
        this.controlURI = controlURI;
        for (String name : actionNames) {
            actions.put(name, new Action(name));
        }
    }

    void setDevice(RemoteDevice device) {
        this.device = device;
    }

    public RemoteDevice getDevice() {
        return device;
    }

    /** Where the service's actions are sent (absolute). */
    public URI getControlURI() {
        return controlURI;
    }

    public Action getAction(String name) {
        return actions.get(name);
    }
}
