/*
 * Room row for a discovered device, keyed by host, with a check that probes three ports together
 * and reports true when at least one is open.
 */
package ai.fenribex.universalremoteandroid.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.solvaza.library.extension.checkPortOpen
import io.reactivex.rxjava3.core.Observable

@Entity
data class CachedRemoteDevice(
    @PrimaryKey
    val host: String,
    val friendlyName: String,
    val deviceVersion: String,
) {
    // Valid when any of the known TV control ports is open
    fun checkValid() : Observable<Boolean> {
        // zip emits only after all three probes emit, and an error from any probe ends the
        // combined stream.
        return Observable.zip(
            checkPortOpen(host, 8002),
            checkPortOpen(host, 8001),
            checkPortOpen(host, 55000)
        ) { t1, t2, t3 ->
            t1 || t2 || t3
        }
    }
}
