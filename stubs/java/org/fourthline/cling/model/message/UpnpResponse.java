// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the device's HTTP answer to
// a failed action (null when no answer came).
package org.fourthline.cling.model.message;

public class UpnpResponse {
    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "HTTP " + statusCode + " " + statusMessage;
    }
}
