/*
 * Holds the identifier placed in the Roku input path for media launches.
 */
package ai.fenribex.remoteSDK.roku

const val PLAY_ON_ROKU = "15985"
