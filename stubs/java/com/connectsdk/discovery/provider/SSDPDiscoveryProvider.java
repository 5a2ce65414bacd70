// Stand-in for connectSDK (com.connectsdk), which no registry here serves: SSDP discovery; reports the
// stand-in Sony, Panasonic, Roku, LG and DLNA TVs that the setting names (see StandInTvs), and the
// Samsung TVs as the DIAL devices they answer as.
package com.connectsdk.discovery.provider;

import android.content.Context;

import standin.StandInDiscoveryProvider;

public class SSDPDiscoveryProvider extends StandInDiscoveryProvider {
    public SSDPDiscoveryProvider(Context context) {
        super(context, "sony", "panasonic", "roku", "lg", "dlna", "samsung");
    }
}
