// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
  private final String adapterClassName;

  public AdapterResponseInfo(String adapterClassName) {
    this.adapterClassName = adapterClassName;
  }

  public String getAdapterClassName() { return adapterClassName; }
}
