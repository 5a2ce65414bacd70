/*
 * Each type's StoredQuotaData is loaded from preferences when the type is added and written back
 * as JSON under QUOTA_ plus the type after each allowed use. The synchronized methods count
 * concurrent uses one at a time.
 */
package co.solvaza.library.managers

import android.content.Context
import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.toJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts uses of each quota type and refuses a use once the limit is reached within the current
 * period (the period is the date formatted with the quota's reset pattern, daily by default).
 * Counts are kept in the shared preferences. With isQuotaLimit false every use is allowed.
 */
class QuotaManager(
    context: Context,
    private var isQuotaLimit: Boolean,
    quotaList: List<QuotaInfo>,
    private val onQuotaReach: (String) -> Unit,
) {
    private val preference = BaseSharePreference(context)
    private val quotas = mutableMapOf<String, StoredQuotaData>()

    init {
        quotaList.forEach { quotas[it.type] = load(it) }
    }

    fun setQuotaLimit(isQuotaLimit: Boolean) {
        this.isQuotaLimit = isQuotaLimit
    }

    @Synchronized
    fun updateQuotaLimit(type: String, limit: Int) {
        // A known type keeps its count and only gets the new limit; an unknown type is loaded from
        // preferences with this limit.
        quotas[type]?.let { it.quotaInfo.limitation = limit } ?: run {
            quotas[type] = load(QuotaInfo(type, limit))
        }
    }

    /**
     * Returns true when the use is allowed (and counts it); false when the quota of this type is
     * used up, after calling onQuotaReach with the type. Types without a quota are always allowed.
     */
    @Synchronized
    fun onEvent(type: String): Boolean {
        if (!isQuotaLimit) return true
        val data = quotas[type] ?: return true
        // E.g. the pattern yyyyMMdd gives one period per calendar day. With no pattern, the period
        // is null and matches a stored null, so the count is not reset.
        val period = data.quotaInfo.quotaResetPattern?.let { SimpleDateFormat(it, Locale.US).format(Date()) }
        if (data.storedTime != period) {
            data.storedTime = period
            data.storedUsage = 0
        }
        // With limit 3, the uses counted 0, 1 and 2 pass and the fourth in the same period is
        // refused; refused uses are neither counted nor saved.
        if (data.storedUsage >= data.quotaInfo.limitation) {
            onQuotaReach(type)
            return false
        }
        data.storedUsage++
        preference.storeData(KEY_PREFIX + type, data.toJson())
        return true
    }

    private fun load(info: QuotaInfo): StoredQuotaData {
        val json = preference.getData(KEY_PREFIX + info.type, "")
        // Missing or unreadable JSON falls back to no stored time and zero uses.
        val stored = try {
            gsonInstance.fromJson(json, StoredQuotaData::class.java)
        } catch (e: Exception) {
            null
        }
        return StoredQuotaData(info, stored?.storedTime, stored?.storedUsage ?: 0)
    }

    companion object {
        private const val KEY_PREFIX = "QUOTA_"
    }
}
