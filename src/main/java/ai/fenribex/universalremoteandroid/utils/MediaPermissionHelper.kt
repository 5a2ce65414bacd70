/*
 * Decides whether the app can read the user's photos or videos, then either goes ahead, asks the
 * system for permission, or opens the app's settings page. Both public entry points first sort the
 * activity into a PermissionState with checkPermissionState and then act on that state. Which
 * permissions are checked and requested depends on the API level: storage before Android 13, image
 * or video from 13, and the user-selected permission added from 14.
 */
package ai.fenribex.universalremoteandroid.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

object MediaPermissionHelper {

    fun checkForLoadMedia(
        activity: Activity, isPhoto: Boolean, readyToLoad: () -> Unit, requestPermission: ActivityResultLauncher<Array<String>>
    ) {
        // readyToLoad runs only for PARTIAL_ACCESS. Every other state goes to
        // launchPermissionRequest, and the caller's launcher callback receives the outcome.
        when (activity.checkPermissionState(isPhoto)) {
            PermissionState.PARTIAL_ACCESS -> readyToLoad()
            else -> {
                requestPermission.launchPermissionRequest(isPhoto)
            }
        }
    }

    fun Activity.checkPermissionState(isPhoto: Boolean): PermissionState {
        // Full access is tested before partial access, so a device that grants both reports
        // FULL_ACCESS.
        return when {
            hasFullAccessPermission() -> PermissionState.FULL_ACCESS
            hasPartialAccessPermission() -> PermissionState.PARTIAL_ACCESS
            canRequestPermission(isPhoto) -> PermissionState.DENIED_CAN_REQUEST
            else -> PermissionState.DENIED_CANT_REQUEST
        }
    }

    private fun Activity.hasFullAccessPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Either an image grant or a video grant counts as full access here, whatever isPhoto
            // is.
            hasPermission(Manifest.permission.READ_MEDIA_IMAGES) || hasPermission(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun Activity.hasPartialAccessPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    }

    private fun Activity.hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun Activity.canRequestPermission(isPhoto: Boolean): Boolean {
        // Below Android 13 this is always false, so on those versions any missing grant maps to
        // DENIED_CANT_REQUEST.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        return shouldShowRequestPermissionRationale(
            if (isPhoto) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    private fun ActivityResultLauncher<Array<String>>.launchPermissionRequest(isPhoto: Boolean) {
        val permissions = when {
            // On Android 14 and later, the user-selected permission is requested as well, which
            // lets the system offer a limited selection of items.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                arrayOf(
                    if (isPhoto) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(if (isPhoto) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO)
            }

            else -> {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        launch(permissions)
    }

    fun handleReselectMedia(
        activity: Activity, isPhoto: Boolean, requestPermissions: ActivityResultLauncher<Array<String>>
    ) {
        when (activity.checkPermissionState(isPhoto)) {
            // Every state that has a grant or can still request one relaunches the prompt, so the
            // user can change which media are shared.
            PermissionState.FULL_ACCESS, PermissionState.PARTIAL_ACCESS, PermissionState.DENIED_CAN_REQUEST -> {
                requestPermissions.launchPermissionRequest(isPhoto)
            }

            PermissionState.DENIED_CANT_REQUEST -> activity.openAppSettings()
        }
    }

    private fun Activity.openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", packageName, null)
        }.let(::startActivity)
    }
}
