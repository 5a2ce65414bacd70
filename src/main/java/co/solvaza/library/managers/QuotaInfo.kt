/*
 * A quota type with a mutable limit and a date pattern defaulting to dd-MM-yyyy.
 */
package co.solvaza.library.managers

data class QuotaInfo(
    val type: String,
    var limitation: Int,
    val quotaResetPattern: String? = "dd-MM-yyyy",
)
