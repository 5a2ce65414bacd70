/*
 * Process-wide holder of the remote config status, starting at START.
 */
package co.solvaza.library

import androidx.lifecycle.MutableLiveData
import co.solvaza.library.objects.RemoteConfigStatus

object GlobalData {
    val liveDataRemoteConfig = MutableLiveData(RemoteConfigStatus.START)
}
