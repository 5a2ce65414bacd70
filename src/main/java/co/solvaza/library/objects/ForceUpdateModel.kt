/*
 * Update-prompt settings decoded from JSON: popup, force and require flags, a version range, a
 * type and a store link.
 */
package co.solvaza.library.objects

import co.solvaza.library.extension.gsonInstance

data class ForceUpdateModel(
    var isShowPopup: Boolean = false,
    var isForceUpdate: Boolean = false,
    var isRequire: Boolean = false,
    var type: String = "TO".lowercase(),
    var version: Int = 1,
    var endVersion: Int = 1,
    var url: String = "https://play.google.com"
) {
    companion object {
        /**
         * Gson matches JSON keys to property names, and malformed JSON throws to the caller.
         */
        fun getForceUpdate(json: String): ForceUpdateModel {
            return gsonInstance.fromJson(json, ForceUpdateModel::class.java)
        }
    }
}
