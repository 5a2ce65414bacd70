/*
 * Base service with an RxBus uuid, unregistered in onDestroy, plus a helper that turns the service
 * into a foreground service with a minimal ongoing notification. Binding is not offered because
 * onBind returns null. The helper creates the notification channel before building the
 * notification, since from Android O a notification must name an existing channel.
 */
package co.solvaza.library.views.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.PRIORITY_MIN
import co.solvaza.library.common.R
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

open class CommonBaseService : Service(), RxBusListener {
	fun isTablet(): Boolean {
		return resources.getBoolean(R.bool.is_tablet)
	}

	private val uuid: Int by lazy {
		RxBus.getNewUUID()
	}

	override fun getViewUUID(): Int {
		return uuid
	}

	override fun onDestroy() {
		super.onDestroy()
		RxBus.unRegister(this)
	}

	override fun onBind(intent: Intent?): IBinder? = null

	fun startForeground(channelId: String, channelName: String, serviceId: Int, icon: Int) {
		// Channels exist only from API 26; on older versions NotificationCompat ignores the
		// channel id given to the builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(channelId, channelName)
		}

		val notificationBuilder: NotificationCompat.Builder =
			NotificationCompat.Builder(this, channelId)
		val notification: Notification = notificationBuilder
			.setOngoing(true)
			.setSmallIcon(icon)
			.setPriority(PRIORITY_MIN)
			.build()
		// Resolves to Service's two-argument startForeground, not to this four-argument helper.
		startForeground(serviceId, notification)
	}

	@RequiresApi(Build.VERSION_CODES.O)
	private fun createNotificationChannel(channelId: String, channelName: String): String {
		val chan = NotificationChannel(
			channelId,
			channelName, NotificationManager.IMPORTANCE_HIGH
		)
		chan.lightColor = Color.BLUE
		chan.importance = NotificationManager.IMPORTANCE_NONE
		chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
		val service =
			getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// Registering an id that already exists adds no second channel, so repeated
		// startForeground calls reuse it.
		service.createNotificationChannel(chan)
		return channelId
	}
}
