package ai.fenribex.remoteSDK.samsung.discovery

import org.fourthline.cling.android.AndroidUpnpServiceImpl

/**
 * The Android service that runs the UPnP control point for casting to Samsung TVs; its binder is
 * the AndroidUpnpService that CastManager searches and sends AVTransport actions with.
 */
class UPnpDiscoveryService : AndroidUpnpServiceImpl()
