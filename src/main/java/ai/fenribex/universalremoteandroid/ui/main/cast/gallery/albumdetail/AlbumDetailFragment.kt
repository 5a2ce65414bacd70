/*
 * Shows the media items of one album in a four-column grid and casts the tapped item to the
 * connected TV, with an in-page play/previous/next controller for devices that are not Cast TVs.
 * setupView reads the album from the activity-scoped GalleryViewModel, sends taps through a
 * premium/quota gate, and collects mediaControllerState to update the controller. A Success state
 * branches by device: Roku and Samsung progress come from view model LiveData, while LG progress
 * comes from a one-second Timer that polls the media control. selectedPosition is shared by the
 * tap, previous, next and LG duration paths, so it must be set before the LG poll reads it.
 * onDestroyView cancels the timer and puts the shared state back to Stop.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.albumdetail

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.MediaItem
import ai.fenribex.universalremoteandroid.data.RokuMediaStatus
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.databinding.FragmentAlbumDetailBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.CastManager
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryViewModel
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.MediaControllerState
import ai.fenribex.universalremoteandroid.ui.main.remote.CastWarningFragment
import ai.fenribex.universalremoteandroid.utils.isCastTV
import ai.fenribex.universalremoteandroid.utils.isLGTV
import ai.fenribex.universalremoteandroid.utils.isRokuTV
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.durationFormat
import ai.fenribex.universalremoteandroid.utils.openDirectStore
import ai.fenribex.universalremoteandroid.utils.getDuration
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.QuotaManager

import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.fourthline.cling.model.ModelUtil

@AndroidEntryPoint
class AlbumDetailFragment :
    Hilt_AlbumDetailFragment<FragmentAlbumDetailBinding>
        (FragmentAlbumDetailBinding::class.java) {
    /**
     * Scoped to the activity, so the album list, media type, connected device and controller state
     * are the ones the gallery screens already filled in.
     */
    private val viewModel: GalleryViewModel by activityViewModels()

    /**
     * The media list of the album named in the arguments. It stays null when the view model has no
     * album list yet, and then no adapter or grid is set up.
     */
    private var itemList: ArrayList<MediaItem>? = null
    private var adapter: AlbumDetailAdapter? = null
    private var isPhoto = false
    /**
     * Index into itemList of the item the controller is showing. It stays -1 until
     * setupControllerView runs.
     */
    private var selectedPosition = -1

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appPref: UniversalSharePref

    /**
     * Poll period for the LG position timer: one second, as 1000 ms.
     */
    private val refreshTime = TimeUnit.SECONDS.toMillis(1).toInt()
    private var refreshTimer: Timer? = null

    override fun setupView(savedInstanceState: Bundle?) {
        val albumName = arguments?.getString(ALBUM_NAME)
        // Only the type string "IMAGE" counts as photos. For photos, play/pause and the progress
        // updates are skipped.
        isPhoto = viewModel.currentMediaType.value == "IMAGE"
        itemList = viewModel.listMediasLiveData.value?.first { item ->
            item.name == albumName
        }?.mediaList
        // Shows a warning dialog each time the view model reports that the Samsung media player is
        // not ready yet.
        viewModel.waitingForLoadSamsungMediaEvent.observe(this) {
            activity?.let { activity ->
                val msg = getString(R.string.wait_for_media_player_created)
                CastWarningFragment(msg)
                    .show(activity.supportFragmentManager, "CastWarningFragment")
            }
        }
        viewbinding?.let { binding ->
            binding.controllerView.visibility = View.GONE
            binding.backScreenBtn.onDebounceClickListener {
                // Clears any loading state in the view model before leaving, so the previous
                // screen does not keep showing it.
                viewModel.setCancelLoadingView()
                findNavController().popBackStack()
            }
            binding.tvTitle.text = albumName.orEmpty()
            itemList?.let { itemList ->
                adapter = AlbumDetailAdapter(itemList, isPhoto)
                // Four columns; the adapter gets the same list object whose indices
                // selectedPosition refers to.
                binding.rcvGallery.layoutManager = GridLayoutManager(context, 4)
                binding.rcvGallery.adapter = adapter
            }
        }


        // Each tap goes through the quota gate. Cast TVs play straight from the view model and
        // never show the in-page controller; other devices show it and take the tapped position.
        adapter?.setOnItemClick { position, item ->
            checkShowDSBeforeAction {
                if (viewModel.connectableDevice?.isCastTV == true) {
                    viewModel.onPlayEvent(item, isPhoto, selectedPosition)
                } else {
                    viewbinding?.controllerView?.visibility = View.VISIBLE
                    setupControllerView(position, item)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and starts again on return,
            // so state changes made in the background are handled only from the latest value on.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mediaControllerState.collect { mediaControllerState ->
                    when (mediaControllerState) {
                        is MediaControllerState.Loading -> {
                            viewbinding?.controllerView?.showLoadingView()
                        }

                        is MediaControllerState.Success -> {
                            viewbinding?.controllerView?.hideLoading()
                            if (!isPhoto) {
                                viewbinding?.controllerView?.updatePlayButton(true)
                            }
                            // Roku and Samsung start observing their progress LiveData, and LG
                            // starts the polling timer. For photos only Roku gets progress
                            // updates, while play/pause and the LG and Samsung tracking are
                            // skipped.
                            if (viewModel.connectableDevice?.isRokuTV == true) {
                                updateMediaViewForRokuDevice()
                            } else if (viewModel.connectableDevice?.isLGTV == true) {
                                if (!isPhoto) {
                                    castToLGDeviceSuccessfully()
                                }
                            } else if (viewModel.connectableDevice?.isSamsungTV == true) {
                                if (!isPhoto) {
                                    updateMediaViewForSamsungDevice()
                                }
                            }
                        }

                        is MediaControllerState.Error -> {
                            viewbinding?.controllerView?.hideLoading()
                            viewbinding?.controllerView?.visibility = View.GONE
                            // The tag lookup keeps repeated errors from stacking several warning
                            // dialogs. An empty error message falls back to "Casting Failed".
                            activity?.let { activity ->
                                if (activity.supportFragmentManager.findFragmentByTag("CastWarningFragment") == null) {
                                    CastWarningFragment(
                                        message = mediaControllerState.errorMsg.ifEmpty { "Casting Failed" }
                                    )
                                        .show(activity.supportFragmentManager, "CastWarningFragment")
                                }
                            }
                        }

                        is MediaControllerState.Stop -> {
                            viewbinding?.controllerView?.updatePlayButton(false)
                        }

                        is MediaControllerState.Play -> {
                            viewbinding?.controllerView?.updatePlayButton(true)
                        }

                        is MediaControllerState.Pause -> {
                            viewbinding?.controllerView?.updatePlayButton(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors the Roku player status into the controller. Duration and position arrive as strings;
     * a string that does not parse becomes 0, and the position is clamped to the duration. For
     * example, duration "60000" with position "61000" gives pos 60000, and the label gets 60000 /
     * 1000 = 60 seconds to format.
     */
    private fun updateMediaViewForRokuDevice() {
        viewModel.currentMediaDetail.observe(this) { mediaStatus: RokuMediaStatus ->
            viewbinding?.controllerView?.let { controllerView ->
                val dur = mediaStatus.mediaPlayerStatus.duration.toIntOrNull() ?: 0
                var pos = mediaStatus.mediaPlayerStatus.position.toIntOrNull() ?: 0

                if (pos > dur) {
                    pos = dur
                }

                showLog("Update position: $pos ")
                showLog("Update duration: $dur ")

                controllerView.updateSeekbar(dur, pos)
                controllerView.updatePositionTextView((pos / 1000L).durationFormat())

                // The Roku decoder state is mapped onto the shared controller state. Any state
                // other than stop, play or pause leaves that state as it is.
                when (mediaStatus.mediaPlayerStatus.decoderState) {
                    "stop" -> {
                        viewModel.setMediaState(MediaControllerState.Stop)
                    }

                    "play" -> {
                        viewModel.setMediaState(MediaControllerState.Play)
                    }

                    "pause" -> {
                        viewModel.setMediaState(MediaControllerState.Pause)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the Cast route when returning to a Cast TV session and the router is missing.
        if (viewModel.connectableDevice?.isCastTV == true && castManager.castRouter == null) {
            castManager.initRoute()
        }
    }

    /**
     * Binds the controller to one item and starts playing it, then installs the play, previous and
     * next handlers. Those handlers move selectedPosition and play the item at the new index.
     */
    private fun setupControllerView(
        position: Int,
        item: MediaItem
    ) {
        // only LG specific
        val isLG = viewModel.connectableDevice?.isLGTV == true
        selectedPosition = position
        viewbinding?.controllerView?.let { controllerView ->
            if (viewModel.currentMediaPosition.value == null
                || selectedPosition != viewModel.currentMediaPosition.value
            ) {
                resetMiniControllerView()
            }
            controllerView.loadData(item, isPhoto, isLG)
            viewModel.onPlayEvent(item, isPhoto, selectedPosition)
            controllerView.onPlayEvent = {
                checkShowDSBeforeAction {
                    if (isPhoto) return@checkShowDSBeforeAction
                    val mediaState = viewModel.mediaControllerState.value
                    // Any state other than Stop or Pause, such as Play, Success or Loading, counts
                    // as playing, so the button sends pause. Stop or Pause resumes, using
                    // Samsung's own commands when the device is Samsung.
                    if (mediaState != MediaControllerState.Stop &&
                        mediaState != MediaControllerState.Pause
                    ) {
                        if (viewModel.connectableDevice?.isSamsungTV == true) {
                            viewModel.onSamsungMediaPauseCommand()
                        } else {
                            viewModel.onPauseMediaEvent()
                        }
                    } else {
                        if (viewModel.connectableDevice?.isSamsungTV == true) {
                            viewModel.onSamsungMediaPlayCommand()
                        } else {
                            // On non-Samsung devices resuming sends the whole item again, using
                            // the item currently shown at selectedPosition.
                            val currentItem = itemList?.getOrNull(selectedPosition) ?: item
                            viewModel.onPlayEvent(currentItem, isPhoto, selectedPosition)
                        }
                    }
                }
            }

            controllerView.onPreviousEvent = {
                checkShowDSBeforeAction {
                    resetMiniControllerView()
                    itemList?.let { items ->
                        if (selectedPosition > 0) {
                            selectedPosition--
                        } else {
                            selectedPosition = items.size - 1
                        }
                        Log.d(TAG, ": selected position $selectedPosition")
                        val itemPrevious = items[selectedPosition]
                        controllerView.loadData(itemPrevious, isPhoto, isLG)
                        viewModel.onPlayEvent(itemPrevious, isPhoto, selectedPosition)
                    }
                }
            }

            controllerView.onNextEvent = {
                checkShowDSBeforeAction {
                    resetMiniControllerView()
                    itemList?.let { items ->
                        if (selectedPosition < items.size - 1) {
                            selectedPosition++
                        } else {
                            selectedPosition = 0
                        }
                        Log.d(TAG, ": selected position $selectedPosition")
                        val itemNext = items[selectedPosition]
                        controllerView.loadData(itemNext, isPhoto, isLG)
                        viewModel.onPlayEvent(itemNext, isPhoto, selectedPosition)
                    }
                }
            }
        }
    }

    /**
     * Mirrors Samsung progress, given in seconds, into the controller. toInt truncates the
     * fractions, and the elapsed time is clamped to the duration.
     */
    private fun updateMediaViewForSamsungDevice() {
        viewModel.samsungMediaPositionInfo.observe(this) { mediaPositionInfo ->
            mediaPositionInfo?.let {
                viewbinding?.controllerView?.let { controllerView ->
                    val duration = it.trackDurationSeconds.toInt()
                    var position = it.trackElapsedSeconds.toInt()

                    showLog("Update position for the SS cast session: $position ")
                    showLog("Update duration for the SS cast session: $duration ")

                    if (position > duration) {
                        position = duration
                    }

                    // Elapsed time equal to the duration means the track ended. For example, 120
                    // of 120 seconds gives Stop. Otherwise Play is set, unless the user paused, so
                    // a paused session is not switched back to playing by progress updates.
                    if (duration == position) {
                        viewModel.setMediaState(MediaControllerState.Stop)
                    } else {
                        if (viewModel.mediaControllerState.value != MediaControllerState.Pause) {
                            viewModel.setMediaState(MediaControllerState.Play)
                        }
                    }
                    controllerView.updateSeekbar(duration, position)
                    // The label is built from the raw elapsed seconds with cling's ModelUtil time
                    // formatting, not from the clamped value.
                    val positionText = ModelUtil.toTimeString(it.trackElapsedSeconds)
                    controllerView.updatePositionTextView(positionText)

                }
            }
        }
    }

    /**
     * LG progress comes from polling. The duration is read once from the local file of the
     * selected item, and then the TV position is asked for every refreshTime ms, starting at once.
     */
    private fun castToLGDeviceSuccessfully() {
        // get duration of the media
        if (!isPhoto) {
            var durationTime = 0
            itemList?.let { itemList ->
                itemList[selectedPosition].path?.let { path ->
                    val file = File(path)
                    val uri = Uri.fromFile(file)
                    // getDuration is divided by 1000 here to give whole seconds, for example 90500
                    // → 90. If the item has no path, durationTime stays 0, and the first position
                    // that comes back already ends the poll.
                    durationTime = (getDuration(requireContext(), uri) / 1000).toInt()
                }
            }
            // Cancelling any earlier timer first keeps only one poll running when Success arrives
            // again.
            refreshTimer?.cancel()
            refreshTimer = Timer()
            refreshTimer?.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.lgMediaControl?.getPosition(object : MediaControl.PositionListener {
                        override fun onSuccess(position: Long?) {
                            // A null position counts as 0. The position is turned into whole
                            // seconds, for example 45800 → 45, so that it matches durationTime.
                            val durationTimePosition = ((position ?: 0) / 1000).toInt()
                            showLog("Update position for the LG cast session: $durationTimePosition ")
                            showLog("Update duration for the LG cast session: $durationTime ")
                            viewbinding?.controllerView?.let { controllerView ->
                                controllerView.updateSeekbar(durationTime, durationTimePosition)
                                // Reaching or passing the duration ends the poll.
                                if (durationTimePosition >= durationTime) {
                                    viewModel.setMediaState(MediaControllerState.Stop)
                                    refreshTimer?.cancel()
                                }
                            }
                        }

                        override fun onError(error: ServiceCommandError?) {
                            // A failed position request is only logged; the timer keeps polling.
                            showLog("ServiceCommandError")
                        }
                    })
                }
            }, 0, refreshTime.toLong())
        }
    }

    /**
     * Empties the seekbar and shows DEFAULT_DURATION. It is called when switching to another item,
     * so the old progress is not shown for the new one.
     */
    private fun resetMiniControllerView() {
        viewbinding?.controllerView?.let { controllerView ->
            controllerView.updateSeekbar(0, 0)
            controllerView.updatePositionTextView(DEFAULT_DURATION)
        }
    }

    override fun onBackPress(): Boolean {
        // Clears the view model's loading state when back is pressed, then returns true to the
        // base class.
        viewModel.setCancelLoadingView()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the LG poll, whose callbacks would otherwise keep running after the view is gone.
        // Setting Stop keeps the shared state from carrying a playing state into the next screen.
        refreshTimer?.cancel()
        refreshTimer = null
        viewModel.setMediaState(MediaControllerState.Stop)
    }

    /**
     * Premium accounts always run the action. Other accounts run it only while the
     * "quota_cast_media" quota allows the event, and otherwise get the store screen. Any exception
     * from the quota check or from the action itself ends as a "device not supported" toast.
     */
    private fun checkShowDSBeforeAction(action: () -> Unit) {
        try {
            if (!appManager.isPremiumAccount) {
                if (quotaManager.onEvent("quota_cast_media")) {
                    action.invoke()
                } else {
                    activity?.openDirectStore(
                        appPref,
                        dsCondition = "ds_cast_app_open"
                    )
                }
            } else {
                action.invoke()
            }
        } catch (ex: Exception) {
            this.context?.let { context ->
                getString(R.string.device_not_supported).showToast(context, false)
            }
        }
    }

    companion object {
        /**
         * Argument key that holds the name of the album to show. The album list is matched by this
         * name.
         */
        const val ALBUM_NAME = "ALBUM_NAME"
        const val TAG = "AlbumDetailFragment"
        /**
         * Time text shown when the controller is reset.
         */
        const val DEFAULT_DURATION = "00:00:00"
    }
}
