/*
 * Holds navigation directions for this screen; the constructor is private, so the companion
 * factory is the only entry point.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class IntroFourFragmentDirections private constructor() {
  companion object {
    /**
     * Has no arguments; it only wraps the action id.
     */
    fun actionIntroPermissionToNoti(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intro_permission_to_noti)
  }
}
