// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is served but is
// an ad service: a plain stand-in that never fills (every load reports a no-fill LoadAdError).
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public abstract class RewardedInterstitialAd {
  public static void load(Context context, String adUnitId, AdManagerAdRequest request,
      RewardedInterstitialAdLoadCallback callback) {
    // Ignores all arguments; unlike the SDK, nothing is requested and only the no-fill error
    // arrives.
    StandInAds.post(() -> callback.onAdFailedToLoad(StandInAds.noFill()));
  }

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void setOnPaidEventListener(OnPaidEventListener listener);

  public abstract ResponseInfo getResponseInfo();
}
