/*
 * Subclasses fix key and params in their constructor call; toString supplies the logcat line.
 */
package co.solvaza.library.managers

/**
 * An analytics event: its name (key) and parameters, sent through logEventTracking.
 */
open class EventInfo(val key: String, val params: Map<String, String>) {
    override fun toString(): String = "EventInfo(key=$key, params=$params)"
}
