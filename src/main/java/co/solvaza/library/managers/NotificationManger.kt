/*
 * Posts system notifications through a shared instance that initInstance must create first, since
 * the static sendNotification calls forward to it and do nothing while instance is null. Each
 * notification opens entryActivity, or whatever activity handles a given action string. Optional
 * data goes in the intent under BUNDLE_DATA. Every notification uses the same fixed id, so a new
 * one replaces the one before it.
 */
package co.solvaza.library.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import co.solvaza.library.BUNDLE_DATA

class NotificationManger private constructor(
    private val context: Context,
    private val entryActivity: Class<out ComponentActivity>,
    private val iconNotification: Int,
    private val channelId: String,
    private val defaultSoundUri: Uri
) {

    companion object {
        var instance: NotificationManger? = null

        /**
         * A null channelId or sound falls back to the defaults below, and each call overwrites
         * instance, so the latest configuration wins.
         */
        fun initInstance(
            context: Context,
            entryActivity: Class<out ComponentActivity>,
            @DrawableRes iconNotification: Int,
            channelId: String? = null,
            defaultSoundUri: Uri? = null,
        ): NotificationManger = NotificationManger(
            context, entryActivity, iconNotification,
            channelId ?: DEFAULT_CHANNEL_ID,
            defaultSoundUri ?: DEFAULT_SOUND_URI
        ).also { instance = it }

        private const val DEFAULT_CHANNEL_ID = "fcm_default_channel"
        private val DEFAULT_SOUND_URI: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        /**
         * Shortcut that sends no action, data or image.
         */
        fun sendNotification(messageTitle: String?, messageBody: String) {
            sendNotification(messageTitle, messageBody, null, null, null)
        }

        fun sendNotification(
            messageTitle: String?,
            messageBody: String?,
            action: String?,
            data: String?,
            bitmap: Bitmap?
        ) {
            instance?.sendNotification(messageTitle, messageBody, action, data, bitmap)
        }
    }

    private fun sendNotification(
        messageTitle: String?,
        messageBody: String?,
        action: String?,
        data: String?,
        bitmap: Bitmap?
    ) {
        // When an action is given, the implicit intent ignores entryActivity and the system picks
        // the target.
        val intent = if (action != null) Intent(action) else Intent(context, entryActivity)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (data != null) {
            intent.putExtra(BUNDLE_DATA, data)
        }
        // Request code 0 makes every call share one PendingIntent, so FLAG_UPDATE_CURRENT swaps in
        // the new extras. From Android 12 a mutability flag is required, hence FLAG_IMMUTABLE
        // there. Earlier versions use FLAG_ONE_SHOT instead.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconNotification)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle(notificationBuilder).bigText(messageBody)
        )
        // BigPictureStyle replaces the BigTextStyle set just above, so a notification with an
        // image loses the expanded long-text view.
        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
            notificationBuilder.setStyle(style)
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. The channel is created on every send, just before
        // notify, so it exists before it is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Fixed id 0 means each new notification replaces the previous one rather than stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
