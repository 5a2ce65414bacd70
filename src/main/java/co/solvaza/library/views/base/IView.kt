/*
 * Contract for a screen: setup from saved state, an optional layout id (0 unless overridden), and
 * loading show/hide.
 */
package co.solvaza.library.views.base

import android.os.Bundle

interface IView {

    fun setupView(savedInstanceState: Bundle?)

    fun getLayoutResourceId(): Int {
        return 0
    }

    fun showLoading(loadingInfo: String? = null, onDismissClicked: (() -> Unit)? = null)

    fun hideLoading()
}
