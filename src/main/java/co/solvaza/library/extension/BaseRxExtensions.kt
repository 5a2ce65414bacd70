package co.solvaza.library.extension

import co.solvaza.library.views.base.CommonBaseViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Registers this subscription with the view model, which owns its disposal.
 */
fun Disposable.add(commonBaseViewModel: CommonBaseViewModel) {
    commonBaseViewModel.addDisposable(this)
}
