/*
 * Holds navigation directions for this screen. The only entry point is a companion factory that
 * wraps an argument-free action id.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class IntroHelpUsGrowFragmentDirections private constructor() {
  companion object {
    fun actionIntroHelpUsGrowToOnboardDsV1(): NavDirections = ActionOnlyNavDirections(R.id.action_intro_help_us_grow_to_onboard_ds_v1)
  }
}
