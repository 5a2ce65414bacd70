/*
 * LiveData that forwards each value stored through setValue or postValue to observers at most
 * once. One shared flag marks a value as undelivered, and the Next variants store a value without
 * marking it.
 */
package co.solvaza.library.objects

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * The flag is shared by every wrapped observer, so only the first one to see a pending value
     * forwards it.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a change only once per value set through setValue/postValue
        super.observe(
            owner,
            Observer<T> { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            },
        )
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    fun setValueNext(t: T?) {
        // Clearing the flag makes wrapped observers skip this value until a later setValue or
        // postValue marks one pending.
        pending.set(false)
        super.setValue(t)
    }

    fun postValueNext(t: T) {
        pending.set(false)
        super.postValue(t)
    }

    fun call() {
        // Goes through the overridden setValue, so observers get null once.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
