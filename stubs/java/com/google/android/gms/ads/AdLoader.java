// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    this.adListener = builder.adListener;
  }

  /** Never fills: the ad listener hears a no-fill error on the main thread. */
  public void loadAd(AdRequest adRequest) {
    StandInAds.post(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(StandInAds.noFill());
    });
  }

  public static class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    /**
     * The listener is dropped, so it never hears of a loaded ad, whereas the SDK hands it each
     * native ad that loads.
     */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
