/*
 * A no-argument function that reloads adRequest into the AdView adViewRef holds at call time; a
 * null holder skips the reload.
 */
package co.solvaza.library.managers

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import kotlin.jvm.internal.Ref

class BannerAdReload(
    private val adViewRef: Ref.ObjectRef<AdView>,
    private val adRequest: AdRequest
) : () -> Unit {
    override fun invoke() {
        adViewRef.element?.loadAd(adRequest)
    }
}
