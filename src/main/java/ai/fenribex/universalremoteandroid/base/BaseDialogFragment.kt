/*
 * Dialog fragment base whose full-screen mode is fixed by the constructor flag and reported
 * through isFullScreen.
 */
package ai.fenribex.universalremoteandroid.base

import androidx.viewbinding.ViewBinding

import co.solvaza.library.views.base.CommonBaseDialogFragment

abstract class BaseDialogFragment<T : ViewBinding>(private val fullScreen: Boolean, clazz: Class<T>) :
    CommonBaseDialogFragment<T>(clazz) {

    override val isFullScreen: Boolean
        get() = fullScreen

}
