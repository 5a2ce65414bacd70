/*
 * Purchasable item entries parsed from a JSON list, with checks for lifetime items and price
 * formatting.
 */
package co.solvaza.library.objects

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.handleExecption
import com.google.gson.reflect.TypeToken

data class IAPItem(
    val item: String,
    val title: String,
    val format: String,
    val isPromoted: Boolean,
    val type: String?,
    private var isLifetime: Boolean? = false,
    var promotedStoreConfig: Boolean? = null
) {
    companion object {
        fun getConfigList(json: String): List<IAPItem> {
            return try {
                // The anonymous TypeToken keeps the List<IAPItem> element type at runtime. Any
                // parse error is reported and yields an empty list.
                gsonInstance.fromJson(json, object : TypeToken<List<IAPItem>>() {}.type)
            } catch (e: Exception) {
                handleExecption(e)
                emptyList()
            }
        }
    }

    fun isLifetime(): Boolean {
        // True if the flag is set or the item id contains "lifetime" in any case, e.g.
        // "pro_Lifetime".
        return isLifetime == true || item.lowercase().contains("lifetime")
    }

    fun parseFormat(price: String): String {
        // Replaces every "%@", so "%@ / month" with "$4.99" becomes "$4.99 / month".
        return format.replace("%@", price)
    }
}
