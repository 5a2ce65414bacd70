/*
 * Supplies the navigation action from the notification page to the help-us page.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class IntroNotiFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id and passes no arguments to the destination.
     */
    fun actionIntroNotiToHelpUs(): NavDirections = ActionOnlyNavDirections(R.id.action_intro_noti_to_help_us)
  }
}
