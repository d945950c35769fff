/*
 * Opens, validates and empties the SQLite file for a Room database with a single table of viewed
 * lines keyed by lineId. createOpenHelper gives Room's open helper a delegate. On a new file the
 * delegate creates the table and the schema-hash row. On an existing file it checks the table's
 * layout, and on a destructive migration it drops the table. The invalidation tracker watches that
 * one table. clearAllTables deletes its rows in a transaction, and historyLineDao gives every
 * caller the same lazily built DAO.
 */
package com.fenvolin.soltaria.db;

import app.selrifen.dao.HistoryLineDao;
import app.selrifen.dao.HistoryLineDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HistoryLineDatabase_Impl extends HistoryLineDatabase {
  /**
   * Cached DAO instance. It is volatile so that the unlocked read in historyLineDao sees an object
   * that another thread has fully built.
   */
  public volatile HistoryLineDao _historyLineDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. The first hash passed below is the same string that
    // createAllTables stores in room_master_table, and the open helper compares the stored hash
    // with it when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // lineId is the sole primary-key column, so a second row with the same lineId violates the
        // key, and the DAO's insert decides how that is resolved. Apart from lineId, viewTime is
        // the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_line_table` (`lineId` TEXT NOT NULL, `lineName` TEXT, `startTime` TEXT, `endTime` TEXT, `price` TEXT, `startStation` TEXT, `endStation` TEXT, `viewTime` INTEGER NOT NULL, `appKey` TEXT, PRIMARY KEY(`lineId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash sits in fixed row 42, and INSERT OR REPLACE leaves exactly one such row however
        // often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e94323f6a2dea3b31c21aacf74d04ba5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses all history rows. Each registered callback is told afterwards,
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `history_line_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before internalInitInvalidationTracker runs and before the
        // callbacks, so those see the open connection.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection so that later writes to
        // history_line_table can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the table found in the database with the expected layout.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHistoryLineTable = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are the name, SQL type, NOT NULL flag, position in the primary key
        // and default value. lineId has key position 1, and every other column has 0.
        _columnsHistoryLineTable.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, 1));
        _columnsHistoryLineTable.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("startStation", new TableInfo.Column("startStation", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("endStation", new TableInfo.Column("endStation", "TEXT", false, 0, null, 1));
        // viewTime must be marked non-null here to match NOT NULL in the create SQL. If the two
        // disagree, validation fails on every open.
        _columnsHistoryLineTable.put("viewTime", new TableInfo.Column("viewTime", "INTEGER", true, 0, null, 1));
        _columnsHistoryLineTable.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryLineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryLineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryLineTable = new TableInfo("history_line_table", _columnsHistoryLineTable, _foreignKeysHistoryLineTable, _indicesHistoryLineTable);
        // Reads the actual columns, foreign keys and indices of the table from the open database.
        final TableInfo _existingHistoryLineTable = TableInfo.read(_db, "history_line_table");
        // Any difference fails validation, for example a table with no appKey column or a nullable
        // viewTime. The message carries both the expected and the found layout.
        if (! _infoHistoryLineTable.equals(_existingHistoryLineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_line_table(com.fenvolin.soltaria.model.HistoryLine).\n"
                  + " Expected:\n" + _infoHistoryLineTable + "\n"
                  + " Found:\n" + _existingHistoryLineTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e94323f6a2dea3b31c21aacf74d04ba5", "15ef05bc0057708e98daaa9cc5cee9a3");
    // The context and file name come from the Room configuration, and the factory from that same
    // configuration builds the helper that opens the file with this callback.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared, so only
    // history_line_table is observed.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_line_table");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes every row but keeps the table and its schema. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      _db.execSQL("DELETE FROM `history_line_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public HistoryLineDao historyLineDao() {
    // Double-checked locking: once the DAO exists, this fast path avoids the lock. The second null
    // check inside the lock stops two racing threads from each creating an instance.
    if (_historyLineDao != null) {
      return _historyLineDao;
    } else {
      synchronized(this) {
        if(_historyLineDao == null) {
          _historyLineDao = new HistoryLineDaoImpl(this);
        }
        return _historyLineDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Pairs the DAO interface with the converter classes its implementation reports needing, so
    // that Room can match them against the converters supplied when the database is built.
    _typeConvertersMap.put(HistoryLineDao.class, HistoryLineDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
