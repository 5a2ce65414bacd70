/*
 * View model base that owns a disposable container. When cleared, it drops its subscriptions and
 * removes itself from the event bus.
 */
package ai.fenribex.universalremoteandroid.base

import android.app.Application

import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import co.solvaza.library.views.base.CommonBaseViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel(app: Application) : CommonBaseViewModel(app) {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        // The cast throws ClassCastException unless the subclass implements RxBusListener.
        RxBus.unRegister(this as RxBusListener)
    }

}
