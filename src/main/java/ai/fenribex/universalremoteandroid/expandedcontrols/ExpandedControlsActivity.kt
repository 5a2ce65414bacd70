package ai.fenribex.universalremoteandroid.expandedcontrols

import dagger.hilt.android.AndroidEntryPoint

/**
 * The Cast framework's expanded controller, opened by GalleryActivity while a video plays on a
 * Chromecast.
 */
@AndroidEntryPoint
class ExpandedControlsActivity : Hilt_ExpandedControlsActivity()
