// Stand-in for connectSDK (com.connectsdk), which no registry here serves: runs each registered
// discovery provider and builds a ConnectableDevice per address, holding the registered service
// classes whose DiscoveryFilter matched what the provider found. Services are made through their
// (ServiceDescription, ServiceConfig) constructor; a class's filter comes from its static
// discoveryFilter().
package com.connectsdk.discovery;

import android.content.Context;
import android.util.Log;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceStore;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.discovery.provider.FireTVDiscoveryProvider;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider;
import com.connectsdk.service.AirPlayService;
import com.connectsdk.service.CastService;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.FireTVService;
import com.connectsdk.service.NetcastTVService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager implements DiscoveryProviderListener {
    private static final String TAG = "DiscoveryManager";
    private static DiscoveryManager instance;

    public enum PairingLevel {
        OFF, ON
    }

    private final Context context;
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private ConnectableDeviceStore connectableDeviceStore;
    private final Map<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new LinkedHashMap<>();
    private final Map<String, Class<? extends DeviceService>> serviceClasses = new ConcurrentHashMap<>();
    private final Map<String, ConnectableDevice> allDevices = new ConcurrentHashMap<>();
    private final Set<String> announced = new HashSet<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            // This stub throws IllegalStateException; the library throws an Error with the same
            // message.
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public DiscoveryManager(Context context) {
        this.context = context;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public ConnectableDeviceStore getConnectableDeviceStore() {
        return connectableDeviceStore;
    }

    public void setConnectableDeviceStore(ConnectableDeviceStore connectableDeviceStore) {
        this.connectableDeviceStore = connectableDeviceStore;
    }

    public void registerDefaultDeviceTypes() {
        registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(NetcastTVService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(DIALService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(CastService.class, CastDiscoveryProvider.class);
        registerDeviceService(AirPlayService.class, ZeroconfDiscoveryProvider.class);
        registerDeviceService(FireTVService.class, FireTVDiscoveryProvider.class);
    }

    public synchronized void registerDeviceService(Class<? extends DeviceService> deviceClass, Class<? extends DiscoveryProvider> discoveryClass) {
        DiscoveryFilter filter = filterOf(deviceClass);
        DiscoveryProvider provider = providers.get(discoveryClass);
        if (provider == null) {
            try {
                provider = discoveryClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                // In this stub, a provider class without a (Context) constructor throws
                // IllegalArgumentException, and so does a service class without a static
                // discoveryFilter(). The library prints such a failure and returns.
                throw new IllegalArgumentException("cannot create " + discoveryClass.getName(), e);
            }
            provider.addListener(this);
            providers.put(discoveryClass, provider);
        }
        provider.addDeviceFilter(filter);
        serviceClasses.put(filter.getServiceId(), deviceClass);
        if (started) {
            provider.start();
        }
    }

    public synchronized void unregisterDeviceService(Class<? extends DeviceService> deviceClass, Class<? extends DiscoveryProvider> discoveryClass) {
        DiscoveryFilter filter = filterOf(deviceClass);
        serviceClasses.remove(filter.getServiceId());
        DiscoveryProvider provider = providers.get(discoveryClass);
        if (provider != null) {
            provider.removeDeviceFilter(filter);
            if (provider.isEmpty()) {
                provider.stop();
                providers.remove(discoveryClass);
            }
        }
    }

    private static DiscoveryFilter filterOf(Class<? extends DeviceService> deviceClass) {
        try {
            return (DiscoveryFilter) deviceClass.getMethod("discoveryFilter").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(deviceClass.getName() + " has no static discoveryFilter()", e);
        }
    }

    public synchronized void start() {
        started = true;
        announced.clear();
        for (DiscoveryProvider provider : providers.values()) {
            provider.start();
        }
    }

    public synchronized void stop() {
        started = false;
        for (DiscoveryProvider provider : providers.values()) {
            provider.stop();
        }
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return allDevices;
    }

    @Override
    public synchronized void onServiceAdded(DiscoveryProvider provider, ServiceDescription description) {
        // Only found services are handled in this stub. Devices are never dropped from allDevices,
        // and onDeviceRemoved and onDiscoveryFailed are never sent. The library also handles lost
        // services and failed discovery.
        Class<? extends DeviceService> serviceClass = serviceClasses.get(description.getServiceID());
        if (serviceClass == null) {
            return;
        }
        String ip = description.getIpAddress();
        ConnectableDevice device = allDevices.get(ip);
        if (device == null) {
            device = new ConnectableDevice(ip, description.getFriendlyName(), null, null);
            device.setServiceId(description.getServiceID());
            allDevices.put(ip, device);
        }
        if (device.getServiceByName(description.getServiceID()) == null) {
            try {
                // Every service gets a new ServiceConfig in this stub. The library first asks the
                // ConnectableDeviceStore for a saved config for the description.
                DeviceService service = serviceClass.getConstructor(ServiceDescription.class, ServiceConfig.class)
                        .newInstance(description, new ServiceConfig());
                device.addService(service);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create " + serviceClass.getName(), e);
                return;
            }
        }
        Log.d(TAG, "found " + device);
        final ConnectableDevice found = device;
        final boolean isNew = announced.add(ip);
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener listener : listeners) {
                if (isNew) {
                    listener.onDeviceAdded(DiscoveryManager.this, found);
                } else {
                    listener.onDeviceUpdated(DiscoveryManager.this, found);
                }
            }
        });
    }
}
