/*
 * Opens and validates the SQLite file for a Room database that keeps two histories, one of
 * searched places and one of start and end trips. Each history has an autoincrement id and a
 * unique index on its natural key. createOpenHelper hands Room's open helper a delegate that
 * creates both tables and their indices on a new file. On an existing file the delegate checks the
 * tables in turn against their expected layouts, and on a destructive migration it drops both. The
 * invalidation tracker observes both tables, clearAllTables empties them in one transaction, and
 * two accessors each lazily build one shared DAO.
 */
package com.fenvolin.soltaria.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.selrifen.dao.SearchPoiHistoryDao;
import app.selrifen.dao.SearchPoiHistoryDaoImpl;
import app.selrifen.dao.TravelHistoryDao;
import app.selrifen.dao.TravelHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding two tables, search_poi_history_table and travel_history_table, at schema
 * version 1. Each table's create SQL, its expected layout in onValidateSchema, and the identity
 * hash must agree.
 */
public final class PlanHistoryDatabase_Impl extends PlanHistoryDatabase {
  /**
   * Lazily built DAOs, one per table. Each is volatile so that the unlocked first read in its
   * accessor sees a fully built object.
   */
  public volatile SearchPoiHistoryDao _searchPoiHistoryDao;

  public volatile TravelHistoryDao _travelHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash below is the same string written into room_master_table,
    // and it is checked against the stored value when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row. address is the
        // only nullable column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_poi_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressName` TEXT NOT NULL, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
        // This unique index makes addressName a natural key. A second row with the same
        // addressName violates it, and the DAO's insert decides how that is resolved.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_poi_history_table_addressName` ON `search_poi_history_table` (`addressName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `travel_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startPosition` TEXT NOT NULL, `startLat` REAL NOT NULL, `startLng` REAL NOT NULL, `startType` INTEGER NOT NULL, `endPosition` TEXT NOT NULL, `endLat` REAL NOT NULL, `endLng` REAL NOT NULL, `endType` INTEGER NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
        // Uniqueness applies to the pair of positions. Trips from A to B and from A to C can both
        // be stored, but a second trip from A to B violates the index whatever its types or
        // coordinates.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_travel_history_table_startPosition_endPosition` ON `travel_history_table` (`startPosition`, `endPosition`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash sits in fixed row 42, and INSERT OR REPLACE keeps exactly one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e80dd0404ed65141898bd9a61173e4c9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before any callback hears of the destructive migration, so
        // onDestructiveMigration sees neither table.
        _db.execSQL("DROP TABLE IF EXISTS `search_poi_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `travel_history_table`");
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
        // The connection is stored before internalInitInvalidationTracker and before the open
        // callbacks, so they can use it.
        mDatabase = _db;
        // Prepares tracking for both observed tables on this connection so that later writes to
        // either table can notify observers.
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

      // Compares each table found in the database with the expected layout.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchPoiHistoryTable = new HashMap<String, TableInfo.Column>(6);
        // The arguments are the name, type, NOT NULL flag, primary-key position and default value.
        // id holds key position 1, and every other column has 0.
        _columnsSearchPoiHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchPoiHistoryTable.put("addressName", new TableInfo.Column("addressName", "TEXT", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lastQueryTimes", new TableInfo.Column("lastQueryTimes", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchPoiHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchPoiHistoryTable = new HashSet<TableInfo.Index>(1);
        // The expected index must match the create SQL in name, unique flag and column list.
        // Renaming the index in only one place makes validation fail.
        _indicesSearchPoiHistoryTable.add(new TableInfo.Index("index_search_poi_history_table_addressName", true, Arrays.asList("addressName")));
        final TableInfo _infoSearchPoiHistoryTable = new TableInfo("search_poi_history_table", _columnsSearchPoiHistoryTable, _foreignKeysSearchPoiHistoryTable, _indicesSearchPoiHistoryTable);
        final TableInfo _existingSearchPoiHistoryTable = TableInfo.read(_db, "search_poi_history_table");
        // A mismatch returns at once, so travel_history_table is neither read nor reported when
        // this table already fails.
        if (! _infoSearchPoiHistoryTable.equals(_existingSearchPoiHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_poi_history_table(com.fenvolin.soltaria.model.SearchPoiHistory).\n"
                  + " Expected:\n" + _infoSearchPoiHistoryTable + "\n"
                  + " Found:\n" + _existingSearchPoiHistoryTable);
        }
        // All ten columns are NOT NULL, matching the create SQL, with startType and endType stored
        // as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTravelHistoryTable = new HashMap<String, TableInfo.Column>(10);
        _columnsTravelHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTravelHistoryTable.put("startPosition", new TableInfo.Column("startPosition", "TEXT", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startLat", new TableInfo.Column("startLat", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startLng", new TableInfo.Column("startLng", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startType", new TableInfo.Column("startType", "INTEGER", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endPosition", new TableInfo.Column("endPosition", "TEXT", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endLat", new TableInfo.Column("endLat", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endLng", new TableInfo.Column("endLng", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endType", new TableInfo.Column("endType", "INTEGER", true, 0, null, 1));
        _columnsTravelHistoryTable.put("lastQueryTimes", new TableInfo.Column("lastQueryTimes", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravelHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravelHistoryTable = new HashSet<TableInfo.Index>(1);
        // The column list is compared in order, startPosition then endPosition, the same order as
        // in the CREATE INDEX statement.
        _indicesTravelHistoryTable.add(new TableInfo.Index("index_travel_history_table_startPosition_endPosition", true, Arrays.asList("startPosition","endPosition")));
        final TableInfo _infoTravelHistoryTable = new TableInfo("travel_history_table", _columnsTravelHistoryTable, _foreignKeysTravelHistoryTable, _indicesTravelHistoryTable);
        final TableInfo _existingTravelHistoryTable = TableInfo.read(_db, "travel_history_table");
        // A mismatch here is reported only after search_poi_history_table has passed.
        if (! _infoTravelHistoryTable.equals(_existingTravelHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "travel_history_table(com.fenvolin.soltaria.model.TravelHistory).\n"
                  + " Expected:\n" + _infoTravelHistoryTable + "\n"
                  + " Found:\n" + _existingTravelHistoryTable);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e80dd0404ed65141898bd9a61173e4c9", "ef71f8dcd79dccbf97e676cb71795b1e");
    // The context and file name come from the Room configuration, and its factory builds the
    // helper that opens the file with this callback.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so each listed table is observed directly, and a write
    // to either one invalidates the queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_poi_history_table","travel_history_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If the second delete throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the first, so neither table is left cleared on
      // its own.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_poi_history_table`");
      _db.execSQL("DELETE FROM `travel_history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public SearchPoiHistoryDao planHistoryDao() {
    // Double-checked locking on this database object. After first use the volatile fast path skips
    // the lock, and the re-check under the lock stops racing callers from each creating an
    // instance.
    if (_searchPoiHistoryDao != null) {
      return _searchPoiHistoryDao;
    } else {
      synchronized(this) {
        if(_searchPoiHistoryDao == null) {
          _searchPoiHistoryDao = new SearchPoiHistoryDaoImpl(this);
        }
        return _searchPoiHistoryDao;
      }
    }
  }

  @Override
  public TravelHistoryDao planDao() {
    // Uses the same pattern as planHistoryDao but with its own field, so the two DAOs are created
    // independently while both lock on this.
    if (_travelHistoryDao != null) {
      return _travelHistoryDao;
    } else {
      synchronized(this) {
        if(_travelHistoryDao == null) {
          _travelHistoryDao = new TravelHistoryDaoImpl(this);
        }
        return _travelHistoryDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Adds one entry per DAO, each listing the converter classes its implementation reports
    // needing, so that Room can match them against the converters supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchPoiHistoryDao.class, SearchPoiHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TravelHistoryDao.class, TravelHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
