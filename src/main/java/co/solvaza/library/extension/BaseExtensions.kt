/*
 * Shorthands that subscribe RxJava Single, Observable and Completable sources with optional
 * callbacks. Each one registers the resulting disposable with a CommonBaseViewModel. A vibrator
 * shortcut forwards a pattern to the view model's app.
 */
package co.solvaza.library.extension

import co.solvaza.library.VIBRATION_DURATION
import co.solvaza.library.views.base.CommonBaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The default pattern holds one element, VIBRATION_DURATION (35).
 */
fun CommonBaseViewModel.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)) =
    app.vibrator(patterns)

fun <T : Any> Single<T>.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onComplete: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
) {
    // Missing handlers become no-ops, so the Single always runs.
    // Adding the disposable to the view model ties the subscription's lifetime to it.
    this.subscribe({ onComplete?.invoke(it) }, { onError?.invoke(it) }).add(baseViewModel)
}

fun <T : Any> Observable<T>.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
) {
    // Passing an error consumer even when onError is null keeps RxJava from sending the error to
    // its global error handler.
    val onErrorFunction = onError ?: {}
    val onCompleteFunction = onComplete ?: {}
    // onNext is required here, unlike the optional callbacks of the Single variant.
    this.subscribe({ onNext(it) }, { onErrorFunction(it) }, { onCompleteFunction() })
        .add(baseViewModel)
}

fun Completable.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onComplete: () -> Unit,
    onError: ((Throwable) -> Unit)? = null,
) {
    this.subscribe(
        {
            onComplete()
        }, {
            // Completable errors are always printed, even when no onError is given.
            it.printStackTrace()
            onError?.invoke(it)
        }
    ).add(baseViewModel)
}
