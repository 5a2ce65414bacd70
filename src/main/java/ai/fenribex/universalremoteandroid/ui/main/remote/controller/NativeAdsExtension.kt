/*
 * Binds a loaded Google Mobile Ads native ad into a NativeAdView. It registers the layout's child
 * views as the ad's asset views, fills the headline, media, body, call-to-action and icon, and
 * hides the optional assets the ad lacks. It then hands the ad to the view.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller

import ai.fenribex.universalremoteandroid.R
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The receiver's layout must contain the five nativeAds* ids. The headline and body must be
 * TextViews, the action a Button and the icon an ImageView, or the casts below throw.
 */
fun NativeAdView.setUpWith(nativeAd: NativeAd) {
    this.mediaView = findViewById(R.id.nativeAdsImg)
    this.headlineView = findViewById(R.id.nativeAdsTitle)
    this.bodyView = findViewById(R.id.nativeAdsContent)
    this.callToActionView = findViewById(R.id.nativeAdsAction)
    this.iconView = findViewById(R.id.nativeAdsIcon)


    (headlineView as TextView).text = nativeAd.headline

    nativeAd.mediaContent?.also {
        mediaView?.mediaContent = it
    }
    bodyView?.visibility = if (nativeAd.body != null) View.VISIBLE else View.GONE
    callToActionView?.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.GONE
    iconView?.visibility = if (nativeAd.icon != null) View.VISIBLE else View.GONE
    // Price, store and advertiser views are not assigned in this function, so these calls do
    // nothing unless the view already has them.
    priceView?.visibility = if (nativeAd.price != null) View.VISIBLE else View.GONE
    storeView?.visibility = if (nativeAd.store != null) View.VISIBLE else View.GONE
    advertiserView?.visibility = if (nativeAd.advertiser != null) View.VISIBLE else View.GONE

    (bodyView as TextView).text = nativeAd.body
    (callToActionView as Button).text = nativeAd.callToAction
    (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
    // Called last, after every asset view is registered and filled.
    setNativeAd(nativeAd)
}
