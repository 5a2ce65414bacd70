/*
 * Turns ConnectivityManager's default-network callbacks into a Flow that starts anew for each
 * collector. The current state is sent first, then one status per callback, until collection ends
 * and the callback is unregistered. distinctUntilChanged drops repeats, so an Available seed
 * followed by onAvailable reaches the collector once.
 */
package ai.fenribex.universalremoteandroid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports the default network's state from ConnectivityManager callbacks, starting with whether
 * there is one now.
 */
class NetworkConnectivityObserver(context: Context) : ConnectivityObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectivityObserver.Status> {
        return callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // trySend does not suspend, which a system callback needs; if the flow's
                    // buffer is full, the status is dropped.
                    trySend(ConnectivityObserver.Status.Available)
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    trySend(ConnectivityObserver.Status.Losing)
                }

                override fun onLost(network: Network) {
                    trySend(ConnectivityObserver.Status.Lost)
                }

                override fun onUnavailable() {
                    trySend(ConnectivityObserver.Status.Unavailable)
                }
            }
            // Without a network no callback comes at all, so the current state is sent first:
            // no network now reads as a lost one.
            trySend(
                if (connectivityManager.activeNetwork != null) ConnectivityObserver.Status.Available
                else ConnectivityObserver.Status.Lost
            )
            // Registered after the seed is sent, so the seed comes before any callback status.
            connectivityManager.registerDefaultNetworkCallback(callback)
            awaitClose {
                // Runs when the collector cancels or the flow closes, so the system stops calling
                // a callback that nobody reads.
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }.distinctUntilChanged()
    }
}
