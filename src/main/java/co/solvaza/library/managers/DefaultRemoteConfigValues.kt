/*
 * Holds default remote-config entries, each pairing a key string with its default value. It also
 * holds a reader that turns a JSON string array into a list. The values are typed Any so that
 * string, int, boolean and float defaults share one declared type.
 */
package co.solvaza.library.managers

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.objects.DEFAULT_FORCE_UPDATE
import co.solvaza.library.objects.DEFAULT_VERIFY_PARAM
import co.solvaza.library.objects.MyPair
import com.google.gson.reflect.TypeToken

object DefaultRemoteConfigValues {

    val USER_SEGMENT_NAME: MyPair<String, Any> = MyPair("user_segment_name", "solvaza")
    val FORCE_UPDATE: MyPair<String, Any> = MyPair("force_update", DEFAULT_FORCE_UPDATE)
    val RETRY_ADS: MyPair<String, Any> = MyPair("retry_ads", 2)
    val LIST_DEVICE_TEST: MyPair<String, Any> = MyPair("list_device_test", "")
    val LIST_SUBS_EXTRA: MyPair<String, Any> = MyPair("list_subs_extra", "")
    val ADJUST_JSON: MyPair<String, Any> = MyPair("adjust_json", "")
    val IS_TRACKING_ADV_ID: MyPair<String, Any> = MyPair("is_tracking_adv_id", false)
    val VULCAN_THRESHOLD: MyPair<String, Any> = MyPair("vulcan_threshold", 0.01f)
    val IS_TRACKING_ORDER_ID: MyPair<String, Any> = MyPair("is_tracking_order_id", false)
    val VERIFY_PARAM: MyPair<String, Any> = MyPair("verify_param", DEFAULT_VERIFY_PARAM)
    val VERIFY_PURCHASE_API: MyPair<String, Any> = MyPair("verify_purchase_api", false)

    object SubsExtrasReader {

        fun readJson(json: String): ArrayList<String> {
            // An empty input becomes "[]", so the parse gives an empty list.
            val jsonString = if (json.isEmpty()) "[]" else json
            return try {
                // The anonymous TypeToken subclass keeps List<String> at runtime, so Gson knows
                // the element type.
                val typeTokenParam = object : TypeToken<List<String>>() {}.type
                // Gson builds an ArrayList for a List type, which fits the declared type; for
                // example, ["a","b"] gives [a, b].
                val data: ArrayList<String> = gsonInstance.fromJson(
                    jsonString,
                    typeTokenParam
                )
                data
            } catch (ex: Exception) {
                arrayListOf()
            }
        }
    }

}
