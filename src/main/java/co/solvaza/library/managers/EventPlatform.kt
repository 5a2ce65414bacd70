/*
 * Each platform stores the fully qualified class name of its event manager.
 */
package co.solvaza.library.managers

enum class EventPlatform(val strClass: String) {
    ADJUST("com.vulcan.adjust.AdjustEventTrackingManager"),
    APPSFLYER("com.vulcan.appsflyer.AppsFlyerEventManager"),
}
