// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
  private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;

  protected AdRequest(Builder builder) {
    this.networkExtras = new HashMap<>(builder.networkExtras);
  }

  public Bundle getNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass) {
    return networkExtras.get(adapterClass);
  }

  public static class Builder {
    final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new HashMap<>();

    public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle extras) {
      networkExtras.put(adapterClass, extras);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
