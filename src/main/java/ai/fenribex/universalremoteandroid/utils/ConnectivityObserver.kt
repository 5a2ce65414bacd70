/*
 * Contract for a source that sends connectivity changes as Status values through a Flow.
 */
package ai.fenribex.universalremoteandroid.utils

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {

    fun observe(): Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost
    }
}
