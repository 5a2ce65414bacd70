/*
 * Posts a local notification from a WorkManager job. doWork reads a message and a route from the
 * input data. It swaps in a fixed message when the route asks for a purchase check and no purchase
 * is recorded, then hands off to showNotification. showNotification makes sure the channel exists,
 * builds a notification that opens MainActivity, and posts it only if the user allows
 * notifications. An empty message or disabled notifications are passed to handleExecption instead
 * of being shown.
 */
package ai.fenribex.universalremoteandroid.management

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.utils.defaultEmpty
import ai.fenribex.universalremoteandroid.utils.getApplicationName
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.solvaza.library.extension.handleExecption
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * WorkManager supplies the context and parameters through the assisted factory; Dagger injects
 * universalSharePref, which is read only for the purchase state.
 */
class InAppNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context, @Assisted workerParams: WorkerParameters,
    private val universalSharePref: UniversalSharePref,
) : Worker(appContext, workerParams) {
    companion object {
        /**
         * Input data keys that whoever enqueues this worker must use for the message and the
         * route.
         */
        const val NOTIFICATION_MESSAGE_KEY = "notification_message"
        const val NOTIFICATION_ROUTE_KEY = "notification_route"
        /**
         * Compared against the lowercased route, so the case of the incoming route does not matter
         * for this check.
         */
        const val ROUTE_CHECK_PURCHASE = "check_purchase"
        /**
         * Replaces the incoming message for a check_purchase route when isAppPurchased reports
         * false.
         */
        const val MSG_FOR_CANCELED = "😢 Remote’s lonely without you. Tap to come back anytime — no setup needed ❤️"

        /**
         * On Android O and later every post names this id, which ties it to the channel created in
         * createNotificationChannel.
         */
        private const val NOTIFICATION_CHANNEL_ID = "universal_remote_notify"
        private const val NOTIFICATION_CHANNEL_NAME = "Universal Remote"
    }

    override fun doWork(): Result {
        var message = inputData.getString(NOTIFICATION_MESSAGE_KEY).defaultEmpty()
        val route = inputData.getString(NOTIFICATION_ROUTE_KEY).defaultEmpty()

        if (message.isNotEmpty()) {
            // The id comes from the raw route, so two requests with the same route replace each
            // other's notification, while routes that differ only in case get separate ids. It is
            // also the PendingIntent request code.
            val notificationId = route.hashCode()
            val title = applicationContext.getApplicationName()

            if (route.lowercase() == ROUTE_CHECK_PURCHASE &&
                !universalSharePref.isAppPurchased()
            ) {
                message = MSG_FOR_CANCELED
            }

            showNotification(notificationId, title, message)
        } else {
            handleExecption(Exception("NotificationsMsg empty"))
        }

        // Success is returned even when nothing was shown, so WorkManager does not retry the job.
        return Result.success()
    }

    private fun showNotification(
        notificationId: Int,
        title: String,
        text: String,
    ) {
        val context = applicationContext
        // Runs before notify because on Android O and later a notification posted to a missing
        // channel is not shown; re-creating an existing channel does not change its sound or
        // vibration.
        createNotificationChannel(context)
        val intent = Intent(context, MainActivity::class.java).apply {
            // Starts MainActivity in a fresh task and clears any task already open for it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_IMMUTABLE is required from Android 12; FLAG_UPDATE_CURRENT refreshes an existing
        // PendingIntent that has the same request code.
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )

        val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Priority, sound and vibration set here apply only below Android O; from O on, the
        // channel settings take over. The pattern waits 0 ms, vibrates 500 ms, pauses 500 ms and
        // vibrates 500 ms.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title).setContentText(text).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_REMINDER).setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setSound(notificationSound, AudioManager.STREAM_NOTIFICATION)
            .setVibrate(longArrayOf(0, 500, 500, 500))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        with(NotificationManagerCompat.from(context)) {
            if (areNotificationsEnabled()) {
                notify(notificationId, builder.build())
            } else {
                handleExecption(Exception("NotificationsEnabled = false"))
            }
        }
    }

    private fun createNotificationChannel(context: Context) {
        // Channels exist only from Android O, so older versions skip this step and rely on the
        // builder's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Universal Remote"

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                setSound(notificationSound, audioAttributes)
                enableVibration(true)
                // Waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)

                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
