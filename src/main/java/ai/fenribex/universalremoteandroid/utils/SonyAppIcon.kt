/*
 * Gson-mapped app entry read from JSON keys id, name and icon_url; missing keys stay empty.
 */
package ai.fenribex.universalremoteandroid.utils

import com.google.gson.annotations.SerializedName

data class SonyAppIcon(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("icon_url")
    var iconUrl: String = ""
)
