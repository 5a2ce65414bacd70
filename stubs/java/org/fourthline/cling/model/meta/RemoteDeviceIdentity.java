// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: where a device is and who it
// is.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

import java.net.URL;

public class RemoteDeviceIdentity {
    private final UDN udn;
    private final URL descriptorURL;

    public RemoteDeviceIdentity(UDN udn, URL descriptorURL) {
        this.udn = udn;
        this.descriptorURL = descriptorURL;
    }

    public UDN getUdn() {
        return udn;
    }

    public URL getDescriptorURL() {
        return descriptorURL;
    }
}
