// Stand-in for connectSDK (com.connectsdk), which no registry here serves: one TV with the services
// that discovery found on it; it passes its services' connection events on to its listeners.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommandError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    /** Set by the code for devices that need no capability look-up (Samsung, Fire TV). */
    public boolean featuresReady = false;

    private String id;
    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private String serviceId;
    private final Map<String, DeviceService> services = new LinkedHashMap<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    private final DeviceService.DeviceServiceListener serviceListener = new DeviceService.DeviceServiceListener() {
        @Override
        public void onConnectionSuccess(DeviceService service) {
            if (isConnected()) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }
        }

        @Override
        public void onCapabilitiesUpdated(DeviceService service, List<String> added, List<String> removed) {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onCapabilityUpdated(ConnectableDevice.this, added, removed);
            }
        }

        @Override
        public void onDisconnect(DeviceService service, Error error) {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onDeviceDisconnected(ConnectableDevice.this);
            }
        }

        @Override
        public void onConnectionFailure(DeviceService service, Error error) {
            ServiceCommandError commandError = new ServiceCommandError(0, error == null ? null : error.getMessage(), error);
            for (ConnectableDeviceListener listener : listeners) {
                listener.onConnectionFailed(ConnectableDevice.this, commandError);
            }
        }

        @Override
        public void onPairingRequired(DeviceService service, DeviceService.PairingType pairingType, Object pairingData) {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onPairingRequired(ConnectableDevice.this, service, pairingType);
            }
        }
    };

    public ConnectableDevice() {
    }

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String modelNumber) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        // The same address gives the same id in every run, so a stored device is found again.
        this.id = UUID.nameUUIDFromBytes(ipAddress.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void addService(DeviceService service) {
        services.put(service.getServiceName(), service);
        service.setListener(serviceListener);
    }

    public Collection<DeviceService> getServices() {
        return new ArrayList<>(services.values());
    }

    public DeviceService getServiceByName(String serviceName) {
        return services.get(serviceName);
    }

    /** The names of the services, comma separated. */
    public String getConnectedServiceNames() {
        return String.join(", ", services.keySet());
    }

    /** The first service that implements the capability and does not report it as unsupported. */
    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        // This stub takes the first supporting service in insertion order; connectSDK goes through
        // all services and keeps the one with the highest priority level.
        for (DeviceService service : services.values()) {
            if (controllerClass.isInstance(service)) {
                CapabilityMethods.CapabilityPriorityLevel level = service.getPriorityLevel(controllerClass);
                if (level != null && level != CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED) {
                    return controllerClass.cast(service);
                }
            }
        }
        return null;
    }

    public boolean isConnected() {
        // Here a device with no services is not connected, and every service must report
        // isConnected(). connectSDK also counts services that are not connectable as connected, so
        // a device with no services is connected there.
        if (services.isEmpty()) {
            return false;
        }
        for (DeviceService service : services.values()) {
            if (!service.isConnected()) {
                return false;
            }
        }
        return true;
    }

    public void connect() {
        for (DeviceService service : services.values()) {
            if (!service.isConnected()) {
                service.connect();
            }
        }
    }

    public void disconnect() {
        for (DeviceService service : services.values()) {
            service.disconnect();
        }
    }

    public void cancelPairing() {
        for (DeviceService service : services.values()) {
            service.cancelPairing();
        }
    }

    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : services.values()) {
            service.sendPairingKey(pairingKey);
        }
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ", " + getConnectedServiceNames() + ")";
    }
}
