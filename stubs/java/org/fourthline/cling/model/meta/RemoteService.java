// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a service of a device on the
// network, with its actions.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteService extends Service {
    private final Map<String, Action> actions = new LinkedHashMap<>();
    private RemoteDevice device;

    public RemoteService(ServiceType serviceType, String... actionNames) {
        super(serviceType);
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

    public Action getAction(String name) {
        return actions.get(name);
    }
}
