/*
 * RxJava helpers for view models. One hands a Disposable to a CommonBaseViewModel through
 * addDisposable. The others shift upstream work off the main thread and deliver results back on
 * it.
 */
package co.solvaza.library.extension

import co.solvaza.library.views.base.CommonBaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun Disposable.add(commonBaseViewModel: CommonBaseViewModel) {
    commonBaseViewModel.addDisposable(this)
}

/**
 * The work upstream runs on a new thread; results arrive on the main thread.
 */
fun <T : Any> Observable<T>.runOnNewThread(): Observable<T> =
    subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

/**
 * Schedulers.newThread() starts a fresh thread for each subscription rather than reusing a pool.
 */
fun <T : Any> Single<T>.runOnNewThread(): Single<T> =
    subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
