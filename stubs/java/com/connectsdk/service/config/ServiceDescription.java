// Stand-in for connectSDK (com.connectsdk), which no registry here serves: what discovery learned about
// one service of a TV.
package com.connectsdk.service.config;

/**
 * This stub keeps five of Connect SDK's fields and has no UUID, model or manufacturer details.
 */
public class ServiceDescription {
    protected String serviceID;
    protected String serviceFilter;
    protected String ipAddress;
    protected int port;
    protected String friendlyName;

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }

    public void setServiceFilter(String serviceFilter) {
        this.serviceFilter = serviceFilter;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
