/*
 * Event quota_limit_reach that carries the caller's type string under the type parameter.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class QuotaLimitReached(type: String) : EventInfo(
    "quota_limit_reach", mapOf(
        "type" to type
    )
)
