/*
 * Lets a caller register a no-argument callback to be run when loading finishes.
 */
package co.solvaza.library.views.base

interface OnFinishLoadingListener {

    fun setOnFinishLoadingListener(listener: () -> Unit)

}
