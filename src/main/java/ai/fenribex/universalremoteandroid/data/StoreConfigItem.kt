/*
 * Parses a JSON array of store configuration entries with Gson and selects one entry by its type
 * string. Both lookups call getStoreConfigList, so the JSON is parsed again on every call and
 * nothing is cached.
 */
package ai.fenribex.universalremoteandroid.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class StoreConfigItem(
        val name: String,
        val trackingName: String,
        val items: List<String>,
        val type: String,
        val enabled: Boolean

) {
    companion object {
        val TYPE_STORE = "store"
        val TYPE_DIRECT_STORE = "direct"

        fun getStoreConfigList(json: String): List<StoreConfigItem> {
            return try {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic List<StoreConfigItem> type at
                // runtime, which a plain class literal would lose to erasure.
                val listType = object : TypeToken<List<StoreConfigItem>>() {}.type
                // Gson returns null for empty input, which gives an empty list.
                gson.fromJson<List<StoreConfigItem>>(json, listType) ?: listOf()
            } catch (e: Exception) {
                // Malformed JSON also yields an empty list, so callers cannot tell a bad string
                // from an empty array.
                listOf()
            }

        }


        /**
         * Returns null when no entry has type "store" or parsing failed; with duplicates, the
         * first in array order wins.
         */
        fun getStoreConfig(json: String): StoreConfigItem? {
            return getStoreConfigList(json).firstOrNull { it.type == TYPE_STORE }
        }

        fun getDirectStoreConfig(json: String): StoreConfigItem? {
            return getStoreConfigList(json).firstOrNull { it.type == TYPE_DIRECT_STORE }
        }
    }
}
