// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a device on the network with
// its services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

import java.util.Arrays;
import java.util.List;

public class RemoteDevice {
    private final RemoteDeviceIdentity identity;
    private final DeviceDetails details;
    private final List<RemoteService> services;

    public RemoteDevice(RemoteDeviceIdentity identity, DeviceDetails details, RemoteService... services) {
        this.identity = identity;
        this.details = details;
        this.services = Arrays.asList(services);
        for (RemoteService service : services) {
            service.setDevice(this);
        }
    }

    /** The search reports a device once its services are described (see ControlPoint.search). */
    public boolean isFullyHydrated() {
        return true;
    }

    public RemoteDeviceIdentity getIdentity() {
        return identity;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public RemoteService findService(ServiceType serviceType) {
        for (RemoteService service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
