package ai.fenribex.universalremoteandroid.ui.main.remote

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that compares and hashes by its wrapped function,
 * so an equal observer can be found and removed.
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer that is also a FunctionAdapter matches when the wrapped functions are equal, so
     * a fresh wrapper of the same lambda removes the registered one.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    /**
     * Hashes by the function to stay consistent with equals.
     */
    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
