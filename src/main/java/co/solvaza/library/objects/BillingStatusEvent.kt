/*
 * Builds a billing_flow event with type and error, keeping only the first 100 characters of error,
 * so a 150-character error becomes 100.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class BillingStatusEvent(type: String, error: String) :
    EventInfo(
        "billing_flow",
        mapOf(
            "type" to type,
            "error" to error.let { if (error.length > 100) error.substring(0, 100) else error })
    )
