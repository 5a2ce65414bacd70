// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the devices that the search
// found, and who is told of them.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteDevice> remoteDevices = new ConcurrentHashMap<>();

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void addDevice(RemoteDevice device) {
        boolean known = remoteDevices.put(device.getIdentity().getUdn().getIdentifierString(), device) != null;
        for (RegistryListener listener : listeners) {
            if (known) {
                listener.remoteDeviceUpdated(this, device);
            } else {
                listener.remoteDeviceAdded(this, device);
            }
        }
    }
}
