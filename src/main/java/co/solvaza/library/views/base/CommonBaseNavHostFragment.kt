/*
 * NavHostFragment subclass that runs an optional callback once its view exists, and whose
 * getInstance builds instances bound to a given navigation graph.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.library.extension.convert

open class CommonBaseNavHostFragment : NavHostFragment(), OnFinishLoadingListener {
	var onFinishLoading: (() -> Unit)? = null

	override fun setOnFinishLoadingListener(listener: () -> Unit) {
		onFinishLoading = listener
	}

	fun isTablet(): Boolean {
		// Throws ClassCastException when the converted activity is not a CommonBaseActivity.
		return (requireActivity().convert() as CommonBaseActivity<*>)
			.isTablet()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		onFinishLoading?.invoke()
	}

	companion object {
		fun getInstance(navId: Int): CommonBaseNavHostFragment =
			CommonBaseNavHostFragment().apply {
				arguments = Bundle().apply {
					// NavHostFragment reads the graph resource id from this argument key.
					putInt("android-support-nav:fragment:graphId", navId)
				}
			}
	}
}
