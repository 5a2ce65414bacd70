// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Helpers of the stand-in (not part of the real SDK): the no-fill answer, delivered on the main thread. */
public final class StandInAds {
  private StandInAds() {}

  public static LoadAdError noFill() {
    return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null);
  }

  public static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}
