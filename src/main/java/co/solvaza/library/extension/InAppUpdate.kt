/*
 * Both public calls pass an update type to startUpdate. It asks the AppUpdateManager for update
 * info asynchronously and starts the update flow only if an update is available and that type is
 * allowed. A non-activity context, a failed info request or an update that does not allow the type
 * all end with no callback and nothing shown.
 */
package co.solvaza.library.extension

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts a Play in-app update when one is available and the given context is an activity:
 * immediate (blocking) or flexible (in the background).
 */
object InAppUpdate {
    fun setImmediateUpdateV2(appUpdateManager: AppUpdateManager, context: Context) {
        startUpdate(appUpdateManager, context, AppUpdateType.IMMEDIATE)
    }

    fun setFlexibleUpdateV2(appUpdateManager: AppUpdateManager, context: Context) {
        startUpdate(appUpdateManager, context, AppUpdateType.FLEXIBLE)
    }

    private fun startUpdate(appUpdateManager: AppUpdateManager, context: Context, type: Int) {
        val activity = context as? Activity ?: return
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(type))
            }
        }
    }
}
