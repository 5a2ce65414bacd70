// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

public final class AdValue {
  private final long valueMicros;
  private final String currencyCode;

  public AdValue(long valueMicros, String currencyCode) {
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  public long getValueMicros() { return valueMicros; }

  public String getCurrencyCode() { return currencyCode; }
}
