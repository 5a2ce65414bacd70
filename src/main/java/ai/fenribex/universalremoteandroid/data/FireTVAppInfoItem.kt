/*
 * Gson fills these fields from the JSON keys named in @SerializedName; since every parameter has a
 * default, keys absent from the JSON keep those defaults.
 */
package ai.fenribex.universalremoteandroid.data

import com.google.gson.annotations.SerializedName

data class FireTVAppInfoItem(
    @SerializedName("asin")
    val asin: String? = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("package_name")
    val packageName: String = "",
    @SerializedName("rating")
    val rating: Int? = 0)
