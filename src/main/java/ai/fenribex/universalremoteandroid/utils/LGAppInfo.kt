/*
 * Gson-mapped app entry built from id, title and icon JSON fields.
 */
package ai.fenribex.universalremoteandroid.utils

import com.google.gson.annotations.SerializedName

data class LGAppInfo(
    @SerializedName("id") val id: String, @SerializedName("title") val title: String, @SerializedName("icon") val icon: String
)
