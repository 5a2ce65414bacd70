/*
 * Holds one load status per ad format, each starting at START, plus an atomic flag recording
 * whether mobile ads initialization was called.
 */
package co.solvaza.library.objects

import java.util.concurrent.atomic.AtomicBoolean

class ResultLoadAds {
    var banner = TypeLoadAds.START
    var inter = TypeLoadAds.START
    var native = TypeLoadAds.START
    var reward = TypeLoadAds.START
    var rewardInter = TypeLoadAds.START
    var open = TypeLoadAds.START
    var isMobileAdsInitializeCalled = AtomicBoolean(false)
}
