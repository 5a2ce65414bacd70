// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: a device that this app itself
// offers (none here).
package org.fourthline.cling.model.meta;

public class LocalDevice {
}
