/*
 * Defines one string constant whose value equals its own name.
 */
package co.solvaza.library.metadata

object VulcanMetadata {
    const val EVENT_TRACKING_DATA = "EVENT_TRACKING_DATA"
}
