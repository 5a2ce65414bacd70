// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a UPnP service of a device.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public abstract class Service {
    protected final ServiceType serviceType;

    protected Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }
}
