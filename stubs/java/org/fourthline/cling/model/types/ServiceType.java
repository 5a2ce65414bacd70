// Stand-in for Cling UPnP (org.fourthline.cling), which no registry here serves: the type of a service.
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** The type written urn:<namespace>:service:<type>:<version>, as a device description gives it. */
    public static ServiceType valueOf(String s) {
        String[] parts = s.trim().split(":");
        if (parts.length != 5 || !parts[0].equals("urn") || !parts[2].equals("service")) {
            throw new IllegalArgumentException("not a service type: " + s);
        }
        return new ServiceType(parts[1], parts[3], Integer.parseInt(parts[4]));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) {
            return false;
        }
        ServiceType other = (ServiceType) o;
        return namespace.equals(other.namespace) && type.equals(other.type) && version == other.version;
    }

    @Override
    public int hashCode() {
        return (namespace + ":" + type + ":" + version).hashCode();
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
