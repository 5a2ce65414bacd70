// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a service type of the UPnP
// device architecture (urn:schemas-upnp-org:service:<type>:1).
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public UDAServiceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
