/*
 * Security actions, each tied to its string value.
 */
package co.solvaza.library.security

import com.google.errorprone.annotations.Keep

@Keep
enum class SecurityType(val value: String) {
    CHECK_EVENT_CRASH("crash"),
    CHECK_EVENT_POPUP("popup"),
    CHECK_EVENT_POPUP_SECURITY("popup_security"),
    NO_ACTION("no_action");

    companion object {
        /**
         * Unknown strings fall back to NO_ACTION, for example "crash" gives CHECK_EVENT_CRASH.
         */
        fun forValue(ser: String): SecurityType = values().find { it.value == ser } ?: NO_ACTION
    }
}
