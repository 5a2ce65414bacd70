// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: what the bound UPnP
// service offers (see AndroidUpnpServiceImpl).
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
