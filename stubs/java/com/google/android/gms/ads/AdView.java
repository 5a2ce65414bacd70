// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;
  private OnPaidEventListener onPaidEventListener;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdSize(AdSize adSize) { this.adSize = adSize; }

  public AdSize getAdSize() { return adSize; }

  public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

  public String getAdUnitId() { return adUnitId; }

  public void setAdListener(AdListener adListener) { this.adListener = adListener; }

  public AdListener getAdListener() { return adListener; }

  public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

  /**
   * This always returns null, while the SDK returns details of the latest load once that load
   * finishes.
   */
  public ResponseInfo getResponseInfo() { return null; }

  /** Never fills: the listener set at delivery time hears a no-fill error on the main thread. */
  public void loadAd(AdRequest adRequest) {
    StandInAds.post(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(StandInAds.noFill());
    });
  }

}
