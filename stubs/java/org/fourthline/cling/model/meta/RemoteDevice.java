// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a device on the network with
// its services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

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

    /** A media renderer at host:port, as the stand-in search reports it. */
    public static RemoteDevice renderer(String friendlyName, String host, int port) {
        URL descriptor;
        try {
            descriptor = new URL("http", host, port, "/");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        UDN udn = new UDN(UUID.nameUUIDFromBytes((friendlyName + host).getBytes(StandardCharsets.UTF_8)).toString());
        return new RemoteDevice(new RemoteDeviceIdentity(udn, descriptor), new DeviceDetails(friendlyName),
                new RemoteService(new UDAServiceType("AVTransport"), "Play", "Pause", "Stop", "SetAVTransportURI"),
                new RemoteService(new UDAServiceType("RenderingControl")));
    }

    /** The stand-in reports each device with its services already known. */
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
