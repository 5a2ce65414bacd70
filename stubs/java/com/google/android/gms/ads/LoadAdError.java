// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  private final ResponseInfo responseInfo;

  public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
    super(code, message, domain, cause);
    this.responseInfo = responseInfo;
  }

  public ResponseInfo getResponseInfo() { return responseInfo; }
}
