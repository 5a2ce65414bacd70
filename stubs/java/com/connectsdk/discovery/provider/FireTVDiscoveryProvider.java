// Stand-in for connectSDK (com.connectsdk), which no registry here serves: Fire TV discovery; reports
// the stand-in Fire TVs that the setting names (see StandInTvs).
package com.connectsdk.discovery.provider;

import android.content.Context;

import standin.StandInDiscoveryProvider;

public class FireTVDiscoveryProvider extends StandInDiscoveryProvider {
    public FireTVDiscoveryProvider(Context context) {
        super(context, "firetv");
    }
}
