/*
 * Immutable value of two strings and two integers; every field must be given.
 */
package ai.fenribex.universalremoteandroid.data

data class DSTimerConfigItem(
    val dsName: String,
    val dsType: String,
    val delayByDay: Int,
    val maxDSTime: Int
)
