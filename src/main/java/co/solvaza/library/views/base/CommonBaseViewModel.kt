/*
 * Base ViewModel that takes an RxBus uuid and gathers Rx subscriptions in one container; onCleared
 * clears that container and then unregisters from RxBus.
 */
package co.solvaza.library.views.base

import android.app.Application
import androidx.lifecycle.ViewModel
import co.solvaza.library.common.R
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class CommonBaseViewModel(val app: Application) : ViewModel(), RxBusListener {
	private var compositeDisposable: CompositeDisposable? = null

	private val uuid: Int by lazy {
		RxBus.getNewUUID()
	}

	override fun getViewUUID(): Int {
		return uuid
	}

	fun isTablet(): Boolean {
		return app.resources.getBoolean(R.bool.is_tablet)
	}

	fun addDisposable(disposable: Disposable) {
		// Creates the container on first use and replaces a disposed one, because a disposed
		// CompositeDisposable disposes anything added to it right away.
		compositeDisposable?.let {
			if (it.isDisposed) {
				compositeDisposable = CompositeDisposable()
			}
		} ?: run {
			compositeDisposable = CompositeDisposable()
		}
		compositeDisposable!!.add(disposable)
	}

	override fun onCleared() {
		// clear disposes the held subscriptions but leaves the container usable for later adds.
		compositeDisposable?.let { compositeDisposable?.clear() }
		RxBus.unRegister(this)
		super.onCleared()
	}
}
