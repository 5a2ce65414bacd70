/*
 * Builds a ds_close event from ds_condition plus extraInfo, where a ds_condition key inside
 * extraInfo wins.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class DsCloseEvent(val dsCondition: String, val extraInfo: Map<String, String>) :
    EventInfo("ds_close", mapOf("ds_condition" to dsCondition) + extraInfo)
