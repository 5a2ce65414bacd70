/*
 * Fragment base that only fixes the view binding type for the common fragment base.
 */
package ai.fenribex.universalremoteandroid.base

import androidx.viewbinding.ViewBinding

import co.solvaza.library.views.base.CommonBaseFragment

abstract class BaseFragment<T : ViewBinding>(clazz: Class<T>) : CommonBaseFragment<T>(clazz)
