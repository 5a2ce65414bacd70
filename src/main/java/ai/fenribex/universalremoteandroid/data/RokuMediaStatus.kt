/*
 * Wraps one RokuMediaPlayerStatus, set at construction and never reassigned.
 */
package ai.fenribex.universalremoteandroid.data

class RokuMediaStatus(val mediaPlayerStatus: RokuMediaPlayerStatus)
