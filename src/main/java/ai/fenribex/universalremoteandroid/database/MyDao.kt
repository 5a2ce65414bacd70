/*
 * Room access interface keyed by host: devices can be listed, upserted or deleted, and connection
 * data fetched, giving null when absent, or upserted; the calls block, so they belong off the main
 * thread.
 */
package ai.fenribex.universalremoteandroid.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MyDao {
    @Query("SELECT * FROM CachedRemoteDevice")
    fun getCachedRemoteDeviceList(): List<CachedRemoteDevice>

    /**
     * REPLACE overwrites any row that has the same host.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCachedRemoteDevice(cachedRemoteDevice: CachedRemoteDevice)

    @Query("DELETE FROM CachedRemoteDevice where  host = :ip")
    fun deleteCachedRemoteDevice(ip: String)

    /////////// Socket Connection Data ///////////
    @Query("SELECT * FROM SocketConnectionData where host = :host")
    fun getConnectionData(host: String): SocketConnectionData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConnectionData(socketConnectionData: SocketConnectionData)
}
