// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

import java.util.List;

public final class ResponseInfo {
  private final String mediationAdapterClassName;
  private final List<AdapterResponseInfo> adapterResponses;
  private final AdapterResponseInfo loadedAdapterResponseInfo;

  public ResponseInfo(String mediationAdapterClassName, List<AdapterResponseInfo> adapterResponses,
      AdapterResponseInfo loadedAdapterResponseInfo) {
    this.mediationAdapterClassName = mediationAdapterClassName;
    this.adapterResponses = adapterResponses;
    this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
  }

  public String getMediationAdapterClassName() { return mediationAdapterClassName; }

  public List<AdapterResponseInfo> getAdapterResponses() { return adapterResponses; }

  public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }
}
