/*
 * Defines a Room database with a single table, collected_line_table, which stores saved bus lines
 * keyed by the pair lineId and collectionStationId, along with route, station, coordinate,
 * reminder and status fields. createOpenHelper supplies a RoomOpenHelper delegate for schema
 * version 3 that creates, drops, opens and validates this table; the invalidation tracker watches
 * it, clearAllTables empties it transactionally, and selriFenDao lazily creates one DAO per
 * database instance.
 */
package com.fenvolin.soltaria.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.selrifen.dao.SelriFenDao;
import app.selrifen.dao.SelriFenDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelriFenDatabase_Impl extends SelriFenDatabase {
  /**
   * Volatile so that the unlocked first read in selriFenDao sees a fully built DAO.
   */
  public volatile SelriFenDao _selriFenDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version compared with the file's stored version to decide whether
    // migrations or a destructive rebuild must run before opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key means the same lineId may be stored once per collectionStationId;
        // inserting an existing pair conflicts. Its columns are NOT NULL, and so are remoteId,
        // status, remind and topStatus, which are INTEGER; all text fields besides the key are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collected_line_table` (`lineId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `appKey` TEXT, `lineName` TEXT, `price` TEXT, `endBusStation` TEXT, `startBusStation` TEXT, `createTime` TEXT, `updateTime` TEXT, `loginAccountId` TEXT, `loginName` TEXT, `status` INTEGER NOT NULL, `collectionStation` TEXT, `collectionStationId` TEXT NOT NULL, `longitudeInfo` TEXT, `latitudeInfo` TEXT, `remind` INTEGER NOT NULL, `topStatus` INTEGER NOT NULL, `busiType` TEXT, `departureInfo` TEXT, `stopsFromCurrentStation` INTEGER, PRIMARY KEY(`lineId`, `collectionStationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45b12fba7bd8cc97eb69bf7351df0774')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `collected_line_table`");
        // Callbacks learn of a destructive migration only after the table is gone, and mCallbacks
        // may be null when none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The tracker needs the open database before callbacks run, so that queries issued from
        // their onOpen already report changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSelriFenTable = new HashMap<String, TableInfo.Column>(21);
        // Primary-key positions must match the declared order: lineId is 1 and collectionStationId
        // is 2; swapping them would fail validation.
        _columnsSelriFenTable.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, 1));
        _columnsSelriFenTable.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, 1));
        _columnsSelriFenTable.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("endBusStation", new TableInfo.Column("endBusStation", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("startBusStation", new TableInfo.Column("startBusStation", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("loginAccountId", new TableInfo.Column("loginAccountId", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsSelriFenTable.put("collectionStation", new TableInfo.Column("collectionStation", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("collectionStationId", new TableInfo.Column("collectionStationId", "TEXT", true, 2, null, 1));
        _columnsSelriFenTable.put("longitudeInfo", new TableInfo.Column("longitudeInfo", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("latitudeInfo", new TableInfo.Column("latitudeInfo", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("remind", new TableInfo.Column("remind", "INTEGER", true, 0, null, 1));
        _columnsSelriFenTable.put("topStatus", new TableInfo.Column("topStatus", "INTEGER", true, 0, null, 1));
        _columnsSelriFenTable.put("busiType", new TableInfo.Column("busiType", "TEXT", false, 0, null, 1));
        _columnsSelriFenTable.put("departureInfo", new TableInfo.Column("departureInfo", "TEXT", false, 0, null, 1));
        // stopsFromCurrentStation is the only nullable INTEGER; a mismatch in nullability alone
        // makes validation fail.
        _columnsSelriFenTable.put("stopsFromCurrentStation", new TableInfo.Column("stopsFromCurrentStation", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelriFenTable = new HashSet<TableInfo.ForeignKey>(0);
        // Empty sets mean the live table must have no foreign keys or indexes either for the
        // comparison to succeed.
        final HashSet<TableInfo.Index> _indicesSelriFenTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelriFenTable = new TableInfo("collected_line_table", _columnsSelriFenTable, _foreignKeysSelriFenTable, _indicesSelriFenTable);
        final TableInfo _existingSelriFenTable = TableInfo.read(_db, "collected_line_table");
        // A mismatch produces a failed result carrying the expected and found table descriptions,
        // which Room surfaces when the database is opened.
        if (! _infoSelriFenTable.equals(_existingSelriFenTable)) {
          return new RoomOpenHelper.ValidationResult(false, "collected_line_table(com.fenvolin.soltaria.model.SelriFen).\n"
                  + " Expected:\n" + _infoSelriFenTable + "\n"
                  + " Found:\n" + _existingSelriFenTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "45b12fba7bd8cc97eb69bf7351df0774", "a2aaf4ce700b55603512f1f9967c20a5");
    // The open helper uses the configured context, name and factory, with the delegate-backed
    // RoomOpenHelper handling the lifecycle events.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to collected_line_table notify observers; no shadow tables or views are
    // involved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collected_line_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls because the delete runs synchronously on the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back, leaving the rows in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collected_line_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO implementation needs so Room can check that each one was
    // supplied.
    _typeConvertersMap.put(SelriFenDao.class, SelriFenDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SelriFenDao selriFenDao() {
    if (_selriFenDao != null) {
      return _selriFenDao;
    } else {
      // The check repeats inside the lock so only one thread creates the DAO; later calls return
      // it from the unlocked path.
      synchronized(this) {
        if(_selriFenDao == null) {
          _selriFenDao = new SelriFenDaoImpl(this);
        }
        return _selriFenDao;
      }
    }
  }
}
