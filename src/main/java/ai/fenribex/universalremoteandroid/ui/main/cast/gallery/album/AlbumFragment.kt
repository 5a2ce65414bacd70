/*
 * Shows a two-column grid of media albums for either images or videos, chosen by the media type
 * held in the activity-scoped GalleryViewModel, and opens an album's detail screen on tap with its
 * name as an argument. setupView wires the views and observes the view model's album list, which
 * is the only place the list and loading view are updated. onResume refreshes the media-access
 * banner and, when access is full or partial, asks the view model to load items. The permission
 * launcher and the banner button both end in the same loadMedia path, so results always arrive
 * through the observed LiveData.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.album

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.base.BaseFragment
import ai.fenribex.universalremoteandroid.databinding.FragmentAlbumBinding
import ai.fenribex.universalremoteandroid.management.AppManager
import ai.fenribex.universalremoteandroid.management.ViewCastImageScreen
import ai.fenribex.universalremoteandroid.management.ViewCastVideoScreen
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryActivity
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryViewModel
import ai.fenribex.universalremoteandroid.utils.MediaPermissionHelper
import ai.fenribex.universalremoteandroid.utils.PermissionState
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener

import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.logEventTracking

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AlbumFragment :
    Hilt_AlbumFragment<FragmentAlbumBinding>(FragmentAlbumBinding::class.java) {
    companion object {
        @JvmStatic
        fun newInstance() = AlbumFragment()
    }

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    /**
     * Created with the fragment rather than the view, so it outlives view recreation; new data
     * reaches it only through updateList in the observer.
     */
    private val adapter = GalleryAdapter(mutableListOf())

    /**
     * Scoped to the host activity, so the media type and album list are shared with
     * GalleryActivity and any sibling fragments using the same model.
     */
    private val viewModel: GalleryViewModel by activityViewModels()

    // Permission launcher
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // After permission result, reload media
        loadMedia(viewModel.currentMediaType.value == "IMAGE")
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Any value other than "IMAGE", including null, is treated as video mode here and in every
        // other check in this class.
        val isPhoto = viewModel.currentMediaType.value == "IMAGE"

        if (isPhoto) {
            ViewCastImageScreen().logEventTracking()
        } else {
            ViewCastVideoScreen().logEventTracking()
        }

        // If the binding is already gone, none of the listeners, adapter or observer are set up.
        viewbinding?.run {
            backScreenBtn.onDebounceClickListener {
                (activity as? GalleryActivity)?.onBackPressed()
            }

            tvTitle.text =
                getString(
                    if (isPhoto) {
                        R.string.image_albums
                    } else {
                        R.string.video_albums
                    },
                )

            rcvGallery.adapter = adapter
            // Two albums per row.
            rcvGallery.layoutManager = GridLayoutManager(context, 2)

            // The observer is tied to the view's lifecycle, not the fragment's; a null list is
            // ignored so the loading view stays visible until real data arrives.
            viewModel.listMediasLiveData.observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    adapter.updateList(list)
                    loadingView.isVisible = false
                }
            }

            // The album name goes under the "ALBUM_NAME" key, so the detail screen must read that
            // same key to know which album to show.
            adapter.onItemClick = { _, item ->
                findNavController().navigate(
                    R.id.action_albumFragment_to_albumDetailFragment,
                    bundleOf("ALBUM_NAME" to item.name),
                )
            }

            // Setup media access button click listener
            mediaAccessButton.setOnClickListener {
                // A click that arrives while the fragment is detached is ignored.
                activity?.let { act ->
                    MediaPermissionHelper.handleReselectMedia(
                        activity = act,
                        isPhoto = isPhoto,
                        requestPermissions = requestPermissions,
                    )
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, such as coming back from system settings, so access
     * changed outside the app is reflected in both the banner and the list.
     */
    override fun onResume() {
        super.onResume()
        updateReselectVisibility()
        checkPermissionsAndLoadMedia()
    }

    /**
     * Maps the permission state to banner text: partial access offers "modify", a denial that can
     * still be requested offers "manage", and a denial that cannot be requested offers settings.
     * Every other state hides the banner.
     */
    private fun updateReselectVisibility() {
        val act = activity ?: return
        val binding = viewbinding ?: return
        val isPhoto = viewModel.currentMediaType.value == "IMAGE"
        val permissionState = with(MediaPermissionHelper) { act.checkPermissionState(isPhoto) }

        when (permissionState) {
            PermissionState.PARTIAL_ACCESS -> {
                binding.mediaAccessContainer.isVisible = true
                binding.mediaAccessDescription.text =
                    getString(R.string.msg_partial_access)
                binding.mediaAccessButtonText.text = getString(R.string.msg_modify)
            }

            PermissionState.DENIED_CAN_REQUEST -> {
                binding.mediaAccessContainer.isVisible = true
                binding.mediaAccessDescription.text = getString(R.string.msg_denial)
                binding.mediaAccessButtonText.text = getString(R.string.msg_manage)
            }

            PermissionState.DENIED_CANT_REQUEST -> {
                binding.mediaAccessContainer.isVisible = true
                binding.mediaAccessDescription.text = getString(R.string.msg_denial)
                binding.mediaAccessButtonText.text = getString(R.string.msg_go_setting)
            }

            else -> {
                binding.mediaAccessContainer.isVisible = false
            }
        }
    }

    private fun checkPermissionsAndLoadMedia() {
        // Returns without loading when detached, since the permission check needs an activity.
        val context = activity ?: return
        val isPhoto = viewModel.currentMediaType.value == "IMAGE"
        val permissionState = with(MediaPermissionHelper) { context.checkPermissionState(isPhoto) }

        when (permissionState) {
            // Partial access still loads, giving whatever subset the user allowed. For denied
            // states nothing is requested, so the loading view stays visible and the banner is the
            // user's way forward.
            PermissionState.FULL_ACCESS, PermissionState.PARTIAL_ACCESS -> {
                loadMedia(isPhoto)
            }

            else -> {
                return
            }
        }
    }

    /**
     * Nothing is returned here; the view model publishes results to listMediasLiveData, which
     * setupView observes.
     */
    private fun loadMedia(isPhoto: Boolean) {
        viewModel.loadItemsFromGallery(isPhoto)
    }
}
