/*
 * Room row keeping one port and JSON text per host.
 */
package ai.fenribex.universalremoteandroid.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SocketConnectionData(
    @PrimaryKey
    val host: String,
    val port: Int,
    val jsonInfo: String,
)
