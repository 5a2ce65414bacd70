/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications and relays refreshed
 * registration tokens. Each message is reduced to a title, a body, a click action, a JSON copy of
 * its data map and an optional image, all passed to NotificationManger.sendNotification. A new
 * token is only broadcast, using the companion's public constants.
 */
package co.solvaza.library.service

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import co.solvaza.library.managers.NotificationManger

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        var messageTitle: String? = null
        var messageBody: String? = null
        var messageClickAction: String? = null
        var payloadJs: String? = null
        var imageBitmap: Bitmap? = null

        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            // A missing title or body key falls back to the literal "Notification", while a
            // missing click_action stays null.
            messageTitle = if (remoteMessage.data.containsKey("title")) {
                remoteMessage.data["title"]
            } else {
                "Notification"
            }

            messageBody = if (remoteMessage.data.containsKey("body")) {
                remoteMessage.data["body"]
            } else {
                "Notification"
            }

            messageClickAction = if (remoteMessage.data.containsKey("click_action")) {
                remoteMessage.data["click_action"]
            } else {
                null
            }
            // payloadJs holds the whole data map as JSON, not just the three keys read above, and
            // stays null when the map is empty.
            payloadJs = Gson().toJson(remoteMessage.data)
        }

        // This runs after the data block, so the notification's title, body and click action
        // replace the data values, even with null.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")

            messageTitle = it.title
            messageBody = it.body
            messageClickAction = it.clickAction

            imageBitmap = getBitmapFromUrl(it.imageUrl?.toString())
        }

        NotificationManger.sendNotification(
            messageTitle = messageTitle,
            messageBody = messageBody,
            action = messageClickAction,
            data = payloadJs,
            bitmap = imageBitmap
        )
    }

    override fun onNewToken(token: String) {
        val intent = Intent(NEW_TOKEN).also {
            it.putExtra(PARAM_TOKEN, token)
        }

        // Receivers registered for the NEW_TOKEN action read the token from the PARAM_TOKEN extra.
        sendBroadcast(intent)
        Log.d(TAG, "Refreshed token: $token")
    }

    /**
     * Any failure, including a null or malformed URL, is logged and yields null, and decodeStream
     * also returns null for bytes that are not an image.
     */
    private fun getBitmapFromUrl(imageUrl: String?): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            Log.e(TAG, "Error in getting notification image: " + e.localizedMessage)
            null
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        const val NEW_TOKEN = "new_token"
        const val PARAM_TOKEN = "param_token"
    }
}
