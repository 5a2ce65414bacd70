// Stand-in for com.facebook.ads.AdSettings (Meta Audience Network SDK): the registry here serves
// audience-network-sdk up to 5.8.0, which has no setDataProcessingOptions, the one call the code makes.
package com.facebook.ads

object AdSettings {
    /** Limited-data-use options for the ad network; no ad network runs here, so nothing is sent. */
    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>) {
    }
}
