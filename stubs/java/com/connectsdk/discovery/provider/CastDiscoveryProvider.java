// Stand-in for connectSDK (com.connectsdk), which no registry here serves: Cast discovery; reports the
// stand-in Cast TVs that the setting names (see StandInTvs).
package com.connectsdk.discovery.provider;

import android.content.Context;

import standin.StandInDiscoveryProvider;

public class CastDiscoveryProvider extends StandInDiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
        super(context, "cast");
    }
}
