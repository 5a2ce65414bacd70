// Stand-in for connectSDK (com.connectsdk), which no registry here serves: the base of every TV
// service (the own SonyService and PanasonicService extend it). ConnectableDevice listens to it.
package com.connectsdk.service;

import android.util.Log;

import com.connectsdk.core.Util;
import com.connectsdk.etc.helper.DeviceServiceReachability;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.List;

public class DeviceService {
    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE
    }

    /** What a service tells its device. */
    public interface DeviceServiceListener {
        void onConnectionSuccess(DeviceService service);

        void onCapabilitiesUpdated(DeviceService service, List<String> added, List<String> removed);

        void onDisconnect(DeviceService service, Error error);

        void onConnectionFailure(DeviceService service, Error error);

        void onPairingRequired(DeviceService service, PairingType pairingType, Object pairingData);
    }

    protected ServiceDescription serviceDescription;
    protected ServiceConfig serviceConfig;
    protected DeviceServiceListener listener;
    protected PairingType pairingType = PairingType.NONE;
    protected DeviceServiceReachability mServiceReachability;
    protected List<String> capabilities = new ArrayList<>();

    public DeviceService(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public DeviceService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
        setServiceDescription(serviceDescription);
        updateCapabilities();
    }

    public void setServiceDescription(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public String getServiceName() {
        return serviceDescription == null ? null : serviceDescription.getServiceID();
    }

    public void setListener(DeviceServiceListener listener) {
        this.listener = listener;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public boolean isConnectable() {
        return false;
    }

    /**
     * This stub returns false; the library's base class returns true here.
     */
    public boolean isConnected() {
        return false;
    }

    public void cancelPairing() {
    }

    public void sendPairingKey(String pairingKey) {
    }

    public void sendCommand(ServiceCommand<?> command) {
        Log.d("DeviceService", getServiceName() + " has no transport for " + command.getHttpMethod() + " " + command.getTarget());
    }

    /** HIGH for the capability interfaces that this service implements. */
    public CapabilityMethods.CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        return clazz.isInstance(this) ? CapabilityMethods.CapabilityPriorityLevel.HIGH
                : CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED;
    }

    protected void updateCapabilities() {
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    protected void setCapabilities(List<String> newCapabilities) {
        final List<String> removed = new ArrayList<>(capabilities);
        removed.removeAll(newCapabilities);
        final List<String> added = new ArrayList<>(newCapabilities);
        added.removeAll(capabilities);
        capabilities = newCapabilities;
        if (listener != null && (!added.isEmpty() || !removed.isEmpty())) {
            Util.runOnUI(() -> listener.onCapabilitiesUpdated(DeviceService.this, added, removed));
        }
    }

    protected void reportConnected(boolean ready) {
        if (ready && listener != null) {
            Util.runOnUI(() -> listener.onConnectionSuccess(DeviceService.this));
        }
    }
}
