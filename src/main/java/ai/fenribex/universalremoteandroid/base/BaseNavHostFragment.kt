/*
 * Nav host fragment whose factory stores the navigation graph id in the fragment's arguments.
 */
package ai.fenribex.universalremoteandroid.base

import android.os.Bundle

import co.solvaza.library.views.base.CommonBaseNavHostFragment

open class BaseNavHostFragment: CommonBaseNavHostFragment() {
    companion object {
        fun getInstance(navId: Int): BaseNavHostFragment {
            val returnFragment = BaseNavHostFragment()
            val arg = Bundle()
            // This is the key under which the Navigation library's host fragment looks for its
            // graph resource id.
            arg.putInt("android-support-nav:fragment:graphId", navId)
            returnFragment.arguments = arg
            return returnFragment
        }
    }
}
