package ai.fenribex.universalremoteandroid.expandedcontrols

import dagger.hilt.android.AndroidEntryPoint

/**
 * Full-screen controls for media playing on a Cast receiver; the Cast framework's
 * ExpandedControllerActivity (under the Hilt base) draws and drives them.
 */
@AndroidEntryPoint
class ExpandedControlsActivity : Hilt_ExpandedControlsActivity()
