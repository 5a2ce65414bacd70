/*
 * Broadcast handler that dismisses the warning notification, then reads the "type" extra as a
 * PopupEnum name and triggers the matching billing action through the application's billing
 * manager.
 */
package co.solvaza.library.security

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.solvaza.library.WARING_NOTIFICATION_ID
import co.solvaza.library.objects.PopupEnum
import co.solvaza.library.views.BaseApplication

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        val mApplication = BaseApplication.getInstance()
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is cancelled before the type is read, so it is dismissed even when the
        // intent or its "type" extra is missing.
        notificationManager.cancel(WARING_NOTIFICATION_ID)
        if (intent != null) {
            // The extra must hold a PopupEnum constant name exactly; with no "type" extra, only
            // the cancel happens.
            intent.getStringExtra("type")?.let {
                when (PopupEnum.valueOf(it)) {
                    PopupEnum.PURCHASE -> {
                        mApplication.getBillingManager().queryPurchases()
                    }

                    PopupEnum.PRODUCT -> {
                        mApplication.getBillingManager().queryProducts()
                    }

                    // Both verification popups re-query purchases, the same action as PURCHASE.
                    PopupEnum.VERIFY_FAIL, PopupEnum.VERIFY -> {
                        mApplication.getBillingManager().queryPurchases()
                    }

                    PopupEnum.CONNECT -> {
                        // CONNECT rebuilds the billing manager instead of querying it.
                        mApplication.restartBillingManager()
                    }

                    PopupEnum.TRIAL -> {
                        // The intent comes from getOpenPlayStoreIntent(null) and is started from
                        // the application object.
                        mApplication.startActivity(mApplication.getBillingManager().getOpenPlayStoreIntent(null))
                    }

                    else -> {

                    }
                }
            }
        }

    }
}
