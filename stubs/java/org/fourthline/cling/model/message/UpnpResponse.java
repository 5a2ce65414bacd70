// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the device's answer to a
// failed action (the stand-in has none to give, so failure gets null).
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
