/*
 * Finds when the user's trial subscription was bought and schedules delayed in-app notifications
 * from that moment. The purchase time returned by findLatestTrialPurchaseTime can be passed to
 * notifyScheduleForTrialUser, which turns each remote-config item's minute offset into a
 * WorkManager one-time job.
 */
package ai.fenribex.universalremoteandroid.utils

import ai.fenribex.universalremoteandroid.management.InAppNotificationWorker
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.utils.isTrial
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit

/**
 * Returns null when the details list is null or when no trial SKU has a matching purchase. If
 * several purchases share a first product id, only the last of them stays in the map.
 */
fun List<Purchase>.findLatestTrialPurchaseTime(skusWithSkuDetails: List<AugmentedSkuDetails>?): Long? {
    skusWithSkuDetails ?: return null
    // Purchases keyed by their first product id
    val purchaseMap = associateBy { (it.products.firstOrNull()).defaultEmpty() }
    var latestTime: Long? = null

    skusWithSkuDetails?.forEach {
        val sku = it.skuDetails
        val pur = purchaseMap[sku.productId] ?: return@forEach
        if (!sku.isTrial()) return@forEach
        val purTime = pur.purchaseTime
        if (latestTime == null || purTime > latestTime!!) {
            latestTime = purTime
        }
    }

    return latestTime
}

fun WorkManager.notifyScheduleForTrialUser(trialBuyTime: Long) {
    RemoteConfigValues.getInAppNotiItems().forEach { inApp ->
        val delay = inApp.relative
        if (delay <= 0) return@forEach
        // Example: relative 60 adds 3,600,000 ms to the purchase time; if 1,000,000 ms have passed
        // since the purchase, the job waits 2,600,000 ms. Offsets that are already past are
        // skipped.
        val realMess = trialBuyTime + TimeUnit.MINUTES.toMillis(delay.toLong())
        val timeLeft = realMess - System.currentTimeMillis()
        if (timeLeft <= 0) return@forEach
        val inputData = Data.Builder()
            .putString("notification_route", inApp.route)
            .putString("notification_message", inApp.content)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(InAppNotificationWorker::class.java)
            .setInitialDelay(timeLeft, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .addTag("in_app_notification_tag_${inApp.route}_${inApp.relative}min")
            .build()

        // The unique work name uses only the route, so items that share a route replace each
        // other's queued job.
        this.enqueueUniqueWork(
            "in_app_notification_${inApp.route}",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
