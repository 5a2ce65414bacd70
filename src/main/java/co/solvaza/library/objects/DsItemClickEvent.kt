package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Keys in extraInfo are added last through plus, so they override product and position.
 */
data class DsItemClickEvent(
    val product: String,
    val position: String,
    val extraInfo: Map<String, String>
) : EventInfo("ds_item_click", mapOf("product" to product, "position" to position) + extraInfo)
