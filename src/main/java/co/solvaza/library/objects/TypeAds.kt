/*
 * Lists the ad formats that are reported as adsType in ad load failure events.
 */
package co.solvaza.library.objects

enum class TypeAds {
    INTER, BANNER, OPEN, REWARD, REWARD_INTERSTITIAL, NATIVE
}
