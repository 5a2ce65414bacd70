// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
  private AdManagerAdRequest(Builder builder) {
    super(builder);
  }

  public static final class Builder extends AdRequest.Builder {
    @Override
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(this);
    }
  }
}
