// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
  public static final int ADCHOICES_TOP_LEFT = 0;
  public static final int ADCHOICES_TOP_RIGHT = 1;

  private final int adChoicesPlacement;

  private NativeAdOptions(Builder builder) {
    this.adChoicesPlacement = builder.adChoicesPlacement;
  }

  public int getAdChoicesPlacement() { return adChoicesPlacement; }

  public static final class Builder {
    private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

    public Builder setAdChoicesPlacement(int placement) {
      this.adChoicesPlacement = placement;
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions(this);
    }
  }
}
