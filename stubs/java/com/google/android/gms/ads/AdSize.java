// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() { return width; }

  public int getHeight() { return height; }

  /** The stand-in answers a banner of the given width and the usual 50dp phone banner height. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    // The SDK instead derives the height from the device's screen, so it is not fixed.
    return new AdSize(width, 50);
  }
}
