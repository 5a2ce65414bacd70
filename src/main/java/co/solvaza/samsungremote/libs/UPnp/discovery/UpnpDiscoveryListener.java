package co.solvaza.samsungremote.libs.UPnp.discovery;

import org.fourthline.cling.registry.RegistryListener;

/**
 * Base of the registry listeners that look for UPnP renderers; subclasses take the device events
 * they need.
 */
public abstract class UpnpDiscoveryListener implements RegistryListener {
}
