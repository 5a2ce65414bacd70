/*
 * Contract for views that give a layout id, set up a data binding, and show or hide a loading
 * state.
 */
package ai.fenribex.universalremoteandroid.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

interface IView {

    fun getLayoutResourceId(): Int

    fun setupView(binding: ViewDataBinding, savedInstanceState: Bundle?)

    fun showLoading(loadingInfo: String? = null, onDismissClicked: (() -> Unit)? = null)

    fun hideLoading()
}
