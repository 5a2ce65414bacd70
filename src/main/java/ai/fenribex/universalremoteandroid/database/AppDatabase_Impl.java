/*
 * Creates and checks the SQLite schema behind the app's Room database, which holds two tables
 * keyed by host: socket connection data and cached remote devices. When Room opens the file it
 * uses the delegate from createOpenDelegate. createAllTables builds the tables and stores the
 * identity hash, onOpen starts change tracking, and onValidateSchema compares the live tables with
 * the expected column lists. The DAO is built lazily, once, and shares this database instance.
 */
package ai.fenribex.universalremoteandroid.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so a DAO published by one thread in myDao is seen fully built by threads that read
  // it outside the lock.
  private volatile MyDao _myDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument, 3, is the schema version. The string written into room_master_table in
    // createAllTables equals the second argument, so the stored schema can be matched against this
    // one.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "b01fce63ffe1966832171e7dac11afbd", "518331e268b502e727e571c01194071b") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // IF NOT EXISTS keeps this from failing when the tables are already present. host is the
        // primary key, so each table holds at most one row per host.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SocketConnectionData` (`host` TEXT NOT NULL, `port` INTEGER NOT NULL, `jsonInfo` TEXT NOT NULL, PRIMARY KEY(`host`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CachedRemoteDevice` (`host` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `deviceVersion` TEXT NOT NULL, PRIMARY KEY(`host`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, however often
        // the tables are created.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b01fce63ffe1966832171e7dac11afbd')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Only the two entity tables are dropped. room_master_table stays, and createAllTables
        // rewrites its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SocketConnectionData`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CachedRemoteDevice`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Runs on every open, so the InvalidationTracker can watch the two tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsSocketConnectionData = new HashMap<String, TableInfo.Column>(3);
        // Each Column gives the name, SQL type, not-null flag and primary-key position: 1 for
        // host, 0 for the rest. Any change to an entity's fields must be mirrored here, or
        // validation fails.
        _columnsSocketConnectionData.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocketConnectionData.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocketConnectionData.put("jsonInfo", new TableInfo.Column("jsonInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSocketConnectionData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSocketConnectionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocketConnectionData = new TableInfo("SocketConnectionData", _columnsSocketConnectionData, _foreignKeysSocketConnectionData, _indicesSocketConnectionData);
        final TableInfo _existingSocketConnectionData = TableInfo.read(connection, "SocketConnectionData");
        // A mismatch stops at the first bad table and returns false with both layouts in the
        // message. So a SocketConnectionData mismatch hides any CachedRemoteDevice one.
        if (!_infoSocketConnectionData.equals(_existingSocketConnectionData)) {
          return new RoomOpenDelegate.ValidationResult(false, "SocketConnectionData(ai.fenribex.universalremoteandroid.database.SocketConnectionData).\n"
                  + " Expected:\n" + _infoSocketConnectionData + "\n"
                  + " Found:\n" + _existingSocketConnectionData);
        }
        final Map<String, TableInfo.Column> _columnsCachedRemoteDevice = new HashMap<String, TableInfo.Column>(3);
        _columnsCachedRemoteDevice.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedRemoteDevice.put("friendlyName", new TableInfo.Column("friendlyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedRemoteDevice.put("deviceVersion", new TableInfo.Column("deviceVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCachedRemoteDevice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCachedRemoteDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedRemoteDevice = new TableInfo("CachedRemoteDevice", _columnsCachedRemoteDevice, _foreignKeysCachedRemoteDevice, _indicesCachedRemoteDevice);
        final TableInfo _existingCachedRemoteDevice = TableInfo.read(connection, "CachedRemoteDevice");
        if (!_infoCachedRemoteDevice.equals(_existingCachedRemoteDevice)) {
          return new RoomOpenDelegate.ValidationResult(false, "CachedRemoteDevice(ai.fenribex.universalremoteandroid.database.CachedRemoteDevice).\n"
                  + " Expected:\n" + _infoCachedRemoteDevice + "\n"
                  + " Found:\n" + _existingCachedRemoteDevice);
        }
        // Reached only when both tables match their expected layout exactly.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed so that writes to either one notify observers. The empty maps mean
    // there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SocketConnectionData","CachedRemoteDevice");
  }

  @Override
  public void clearAllTables() {
    // false is the foreign-key flag, which fits: both tables declare empty foreign-key sets in
    // onValidateSchema.
    super.performClear(false, "SocketConnectionData","CachedRemoteDevice");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MyDao needs no type converters, so this entry maps to the empty list from MyDao_Impl.
    _typeConvertersMap.put(MyDao.class, MyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MyDao myDao() {
    // Double-checked locking: the unlocked read is the fast path. The second check inside the lock
    // stops two threads from each building a MyDao_Impl.
    if (_myDao != null) {
      return _myDao;
    } else {
      synchronized(this) {
        if(_myDao == null) {
          _myDao = new MyDao_Impl(this);
        }
        return _myDao;
      }
    }
  }
}
