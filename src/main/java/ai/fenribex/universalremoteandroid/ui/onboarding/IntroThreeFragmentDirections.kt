/*
 * Supplies the navigation action from the third onboarding page to the fourth.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class IntroThreeFragmentDirections private constructor() {
  companion object {
    /**
     * The action id alone drives navigation, with no arguments passed.
     */
    fun actionIntroThreeToFour(): NavDirections = ActionOnlyNavDirections(R.id.action_intro_three_to_four)
  }
}
