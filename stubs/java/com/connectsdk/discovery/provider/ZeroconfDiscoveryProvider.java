// Stand-in for connectSDK (com.connectsdk), which no registry here serves: mDNS discovery (AirPlay);
// the setting names no AirPlay brand, so it reports nothing.
package com.connectsdk.discovery.provider;

import android.content.Context;

import standin.StandInDiscoveryProvider;

public class ZeroconfDiscoveryProvider extends StandInDiscoveryProvider {
    public ZeroconfDiscoveryProvider(Context context) {
        super(context);
    }
}
