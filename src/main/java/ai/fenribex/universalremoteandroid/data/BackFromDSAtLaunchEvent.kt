/*
 * Immutable event value with one flag, which is false unless given.
 */
package ai.fenribex.universalremoteandroid.data

data class BackFromDSAtLaunchEvent(val isAtLaunch: Boolean = false)
