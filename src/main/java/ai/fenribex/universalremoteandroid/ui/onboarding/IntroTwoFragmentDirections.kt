/*
 * Supplies the argument-free navigation action from the second intro page to the third. The
 * private constructor leaves only the companion function usable.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class IntroTwoFragmentDirections private constructor() {
  companion object {
    fun actionIntroTwoToThree(): NavDirections = ActionOnlyNavDirections(R.id.action_intro_two_to_three)
  }
}
