/*
 * Runs the SQL behind MyDao against the Room database passed in. It offers two upserts, a lookup
 * of one connection record by host, a full read of cached devices and a delete by host. Writes go
 * through insert adapters built once in the constructor; each binds an entity's fields to numbered
 * placeholders. Every method runs through DBUtil.performBlocking, which holds the calling thread
 * until the statement finishes.
 */
package ai.fenribex.universalremoteandroid.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDao_Impl implements MyDao {
  // This is the same instance that AppDatabase_Impl.myDao passes in as itself.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SocketConnectionData> __insertAdapterOfSocketConnectionData;

  private final EntityInsertAdapter<CachedRemoteDevice> __insertAdapterOfCachedRemoteDevice;

  public MyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSocketConnectionData = new EntityInsertAdapter<SocketConnectionData>() {
      @Override
      protected String createQuery() {
        // OR REPLACE makes this an upsert keyed on host, the primary key. For example, saving port
        // 8002 for a host already stored with 8001 leaves one row holding 8002.
        return "INSERT OR REPLACE INTO `SocketConnectionData` (`host`,`port`,`jsonInfo`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SocketConnectionData entity) {
        // Placeholders are 1-based. A null getter binds SQL NULL instead of passing null to
        // bindText.
        if (entity.getHost() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getHost());
        }
        // The port is a primitive, so it is bound as a long with no null branch.
        statement.bindLong(2, entity.getPort());
        if (entity.getJsonInfo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getJsonInfo());
        }
      }
    };
    this.__insertAdapterOfCachedRemoteDevice = new EntityInsertAdapter<CachedRemoteDevice>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CachedRemoteDevice` (`host`,`friendlyName`,`deviceVersion`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final CachedRemoteDevice entity) {
        if (entity.getHost() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getHost());
        }
        if (entity.getFriendlyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFriendlyName());
        }
        if (entity.getDeviceVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDeviceVersion());
        }
      }
    };
  }

  @Override
  public void insertConnectionData(final SocketConnectionData socketConnectionData) {
    // false, true ask for a writable connection inside a transaction, so the insert either commits
    // completely or not at all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSocketConnectionData.insert(_connection, socketConnectionData);
      return null;
    });
  }

  @Override
  public void insertCachedRemoteDevice(final CachedRemoteDevice cachedRemoteDevice) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCachedRemoteDevice.insert(_connection, cachedRemoteDevice);
      return null;
    });
  }

  @Override
  public SocketConnectionData getConnectionData(final String host) {
    final String _sql = "select * from SocketConnectionData where host = ?";
    // true, false: read-only, with no transaction, which is enough for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (host == null) {
          // host = NULL matches no row in SQL, so a null host makes this method return null.
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, host);
        }
        // Columns are found by name because select * leaves their order to the table.
        // getColumnIndexOrThrow throws if a column is missing.
        final int _columnIndexOfHost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "host");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfJsonInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jsonInfo");
        final SocketConnectionData _result;
        // Only the first row is read; host is the primary key, so there is at most one. When no
        // row matches, the result is null, not an exception.
        if (_stmt.step()) {
          final String _tmpHost;
          if (_stmt.isNull(_columnIndexOfHost)) {
            _tmpHost = null;
          } else {
            _tmpHost = _stmt.getText(_columnIndexOfHost);
          }
          final int _tmpPort;
          // The value is read as a 64-bit integer and narrowed to int, so a stored value outside
          // the int range would wrap.
          _tmpPort = (int) (_stmt.getLong(_columnIndexOfPort));
          final String _tmpJsonInfo;
          if (_stmt.isNull(_columnIndexOfJsonInfo)) {
            _tmpJsonInfo = null;
          } else {
            _tmpJsonInfo = _stmt.getText(_columnIndexOfJsonInfo);
          }
          _result = new SocketConnectionData(_tmpHost,_tmpPort,_tmpJsonInfo);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally, so the statement is released even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<CachedRemoteDevice> getCachedRemoteDeviceList() {
    // Columns are aliased in a fixed order, which lets the loop read them by position 0, 1 and 2.
    // Reordering this list without changing those indices would swap fields.
    final String _sql = "select `CachedRemoteDevice`.`host` AS `host`, `CachedRemoteDevice`.`friendlyName` AS `friendlyName`, `CachedRemoteDevice`.`deviceVersion` AS `deviceVersion` from CachedRemoteDevice";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // An empty table yields an empty list, never null.
        final List<CachedRemoteDevice> _result = new ArrayList<CachedRemoteDevice>();
        while (_stmt.step()) {
          final CachedRemoteDevice _item;
          final String _tmpHost;
          if (_stmt.isNull(0)) {
            _tmpHost = null;
          } else {
            _tmpHost = _stmt.getText(0);
          }
          final String _tmpFriendlyName;
          if (_stmt.isNull(1)) {
            _tmpFriendlyName = null;
          } else {
            _tmpFriendlyName = _stmt.getText(1);
          }
          final String _tmpDeviceVersion;
          if (_stmt.isNull(2)) {
            _tmpDeviceVersion = null;
          } else {
            _tmpDeviceVersion = _stmt.getText(2);
          }
          _item = new CachedRemoteDevice(_tmpHost,_tmpFriendlyName,_tmpDeviceVersion);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteCachedRemoteDevice(final String ip) {
    final String _sql = "delete from CachedRemoteDevice where host = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null ip binds NULL, which equals nothing in SQL, so no row is deleted. An ip that is
        // not stored is likewise a no-op.
        if (ip == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ip);
        }
        // One step runs the DELETE; it returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The empty list returned here is what AppDatabase_Impl.getRequiredTypeConverters registers for
  // MyDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
