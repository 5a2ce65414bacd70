/*
 * Access levels, from full access down to denied with no further request possible.
 */
package ai.fenribex.universalremoteandroid.utils

/**
 * How much of the photo or video library the app may read.
 */
enum class PermissionState {
    FULL_ACCESS, PARTIAL_ACCESS, DENIED_CAN_REQUEST, DENIED_CANT_REQUEST
}
