/*
 * Lets the user cast gallery media to the connected TV, with setup chosen by the kind of device.
 * The media type from the launching intent is passed to GalleryViewModel. Roku devices get a media
 * controller and a timer that polls player status every 1.5 seconds, and Chromecast devices get
 * their router selected. LG and Samsung devices need no setup, while any other or missing device
 * shows a warning dialog that closes the activity. An event from the view model opens
 * ExpandedControlsActivity, and the activity owns the polling timer and cancels it in onStop.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery

import ai.fenribex.universalremoteandroid.databinding.ActivityGalleryBinding
import ai.fenribex.universalremoteandroid.expandedcontrols.ExpandedControlsActivity
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.CastManager
import ai.fenribex.universalremoteandroid.ui.main.remote.CastWarningFragment
import ai.fenribex.universalremoteandroid.utils.isCastTV
import ai.fenribex.universalremoteandroid.utils.isLGTV
import ai.fenribex.universalremoteandroid.utils.isRokuTV
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import co.solvaza.library.extension.handleExecption
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@AndroidEntryPoint
class GalleryActivity :
    Hilt_GalleryActivity<ActivityGalleryBinding>(ActivityGalleryBinding::class.java) {
    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var appManager: AppManager

    private var statusTimer: Timer? = null

    private val galleryViewModel by viewModels<GalleryViewModel>()
    private var mediaType: String = IMAGE

    /**
     * Replaces any running poller, then queries status at once and every 1500 ms on the Timer's
     * own thread. Emitted values and completion are ignored and only errors are handled. A null
     * query result skips that tick.
     */
    private fun startStatusTimer() {
        stopStatusTimer()
        statusTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    galleryViewModel.queryMediaPlayerStatus()?.subscribe(
                        {

                        },
                        {
                            it.handleExecption()
                        },
                        {

                        }
                    )
                }

            }, 0, 1500)
        }
    }

    /**
     * Cancels and purges the timer, then drops the reference so that a later start creates a fresh
     * Timer, because a cancelled Timer cannot be rescheduled.
     */
    private fun stopStatusTimer() {
        if (statusTimer != null) {
            statusTimer?.cancel()
            statusTimer?.purge()
            statusTimer = null
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Any extra other than IMAGE, including a missing one, yields VIDEO.
        mediaType = if (intent.getStringExtra(MEDIA_TYPE) == IMAGE) IMAGE else VIDEO
        galleryViewModel.setCurrentMediaType(mediaType)
        if (galleryViewModel.connectableDevice != null && galleryViewModel.connectableDevice!!.isRokuTV == true) {
            galleryViewModel.initMediaController()
            startStatusTimer()
        } else {
            if (galleryViewModel.connectableDevice != null && galleryViewModel.connectableDevice!!.isCastTV == true) {
                galleryViewModel.selectChromeCastRouter()
            } else if (galleryViewModel.connectableDevice != null && galleryViewModel.connectableDevice!!.isLGTV == true) {
                // Supported, nothing to prepare
            } else if (galleryViewModel.connectableDevice != null && galleryViewModel.connectableDevice!!.isSamsungTV == true) {
                // Supported, nothing to prepare
            } else {
                // Also reached when connectableDevice is null, and the dialog's callback finishes
                // the activity.
                CastWarningFragment(
                    "Sorry!",
                    "This device hasn\u2019t been supported yet"
                ) {
                    finish()
                }
                    .show(supportFragmentManager, "RequiredPairingCode")
            }

        }

        galleryViewModel.startExpandedControlsEvent.observe(this) {
            startExpandedControlsActivity()
        }

    }

    /**
     * Stops polling whenever the activity leaves the foreground.
     */
    override fun onStop() {
        stopStatusTimer()
        super.onStop()
    }

    private fun startExpandedControlsActivity() {
        startActivity(Intent(this, ExpandedControlsActivity::class.java))
    }

    companion object {
        const val MEDIA_TYPE = "MEDIA_TYPE"
        const val IMAGE = "IMAGE"
        const val VIDEO = "VIDEO"
    }
}
