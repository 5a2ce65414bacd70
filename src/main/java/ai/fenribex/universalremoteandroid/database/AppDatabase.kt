/*
 * Room database over the cached-device and socket-connection tables, reached through one DAO; the
 * companion builds it on first use and returns the stored instance afterwards.
 */
package ai.fenribex.universalremoteandroid.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        CachedRemoteDevice::class,
        SocketConnectionData::class
               ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun myDao(): MyDao

    companion object {
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The application context keeps the stored instance from holding an Activity; on a
            // version change, tables are dropped and rebuilt instead of migrated.
            return INSTANCE
                ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "my_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
        }
    }
}
