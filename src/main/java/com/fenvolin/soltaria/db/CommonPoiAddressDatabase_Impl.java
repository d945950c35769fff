/*
 * Defines a Room database holding two tables with identical layouts, one for home addresses and
 * one for company addresses, each with an autoincrement id, a required addressName kept unique by
 * an index, an optional address and required lat/lng. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops, opens and validates these tables for schema version 1. The
 * invalidation tracker watches both tables, clearAllTables empties them in one transaction, and
 * the two DAO getters build their implementations lazily and once per database instance.
 */
package com.fenvolin.soltaria.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.selrifen.dao.CompanyPoiAddressDao;
import app.selrifen.dao.CompanyPoiAddressDaoImpl;
import app.selrifen.dao.HomePoiAddressDao;
import app.selrifen.dao.HomePoiAddressDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommonPoiAddressDatabase_Impl extends CommonPoiAddressDatabase {
  /**
   * Volatile so the unlocked first read in addressDao and poiDao never sees a half-built DAO; null
   * until first requested.
   */
  public volatile HomePoiAddressDao _homePoiAddressDao;

  public volatile CompanyPoiAddressDao _companyPoiAddressDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version; RoomOpenHelper compares it with the stored database version to
    // decide between creating, migrating or opening as is.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_poi_address_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressName` TEXT NOT NULL, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        // Unique on addressName, so a second row with the same name conflicts here; the home and
        // company tables keep separate indexes, so one name may appear once in each.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_home_poi_address_table_addressName` ON `home_poi_address_table` (`addressName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_poi_address_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressName` TEXT NOT NULL, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_company_poi_address_table_addressName` ON `company_poi_address_table` (`addressName`)");
        // Room reads this row back on open and compares its identity hash with the one passed to
        // RoomOpenHelper to detect a schema change without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd95c16cc4177726cece3ef93b950c299')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays and is rewritten by
        // createAllTables afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `home_poi_address_table`");
        _db.execSQL("DROP TABLE IF EXISTS `company_poi_address_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs the registered callbacks only when the database file is first created, after
        // createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the tracker started before the user callbacks run, so queries
        // issued from onOpen callbacks already see change tracking.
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
        // Removes full-text sync triggers before a migration; neither table here is an FTS table,
        // so nothing is expected to match.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHomePoiAddressTable = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the primary-key position: 1 for id and 0 for every non-key
        // column; the third is NOT NULL.
        _columnsHomePoiAddressTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomePoiAddressTable.put("addressName", new TableInfo.Column("addressName", "TEXT", true, 0, null, 1));
        _columnsHomePoiAddressTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsHomePoiAddressTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsHomePoiAddressTable.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePoiAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePoiAddressTable = new HashSet<TableInfo.Index>(1);
        _indicesHomePoiAddressTable.add(new TableInfo.Index("index_home_poi_address_table_addressName", true, Arrays.asList("addressName")));
        final TableInfo _infoHomePoiAddressTable = new TableInfo("home_poi_address_table", _columnsHomePoiAddressTable, _foreignKeysHomePoiAddressTable, _indicesHomePoiAddressTable);
        final TableInfo _existingHomePoiAddressTable = TableInfo.read(_db, "home_poi_address_table");
        // Any difference in columns, types, nullability, keys or indexes yields a failed result
        // with both descriptions, and the company table is then never checked.
        if (! _infoHomePoiAddressTable.equals(_existingHomePoiAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "home_poi_address_table(com.fenvolin.soltaria.model.HomePoiAddress).\n"
                  + " Expected:\n" + _infoHomePoiAddressTable + "\n"
                  + " Found:\n" + _existingHomePoiAddressTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCompanyPoiAddressTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCompanyPoiAddressTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCompanyPoiAddressTable.put("addressName", new TableInfo.Column("addressName", "TEXT", true, 0, null, 1));
        _columnsCompanyPoiAddressTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsCompanyPoiAddressTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsCompanyPoiAddressTable.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyPoiAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyPoiAddressTable = new HashSet<TableInfo.Index>(1);
        _indicesCompanyPoiAddressTable.add(new TableInfo.Index("index_company_poi_address_table_addressName", true, Arrays.asList("addressName")));
        final TableInfo _infoCompanyPoiAddressTable = new TableInfo("company_poi_address_table", _columnsCompanyPoiAddressTable, _foreignKeysCompanyPoiAddressTable, _indicesCompanyPoiAddressTable);
        final TableInfo _existingCompanyPoiAddressTable = TableInfo.read(_db, "company_poi_address_table");
        if (! _infoCompanyPoiAddressTable.equals(_existingCompanyPoiAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "company_poi_address_table(com.fenvolin.soltaria.model.CompanyPoiAddress).\n"
                  + " Expected:\n" + _infoCompanyPoiAddressTable + "\n"
                  + " Found:\n" + _existingCompanyPoiAddressTable);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d95c16cc4177726cece3ef93b950c299", "a499c7a750df0a830b68d4f7e9608ac8");
    // The helper is built from Room's configuration, using its context, file name and factory,
    // with the RoomOpenHelper above as the callback that drives create, upgrade and open.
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
    // The varargs list every table whose writes should notify observers; there are no FTS shadow
    // tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_poi_address_table","company_poi_address_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction: if either throws, endTransaction in finally rolls back
      // without setTransactionSuccessful, so neither table is left half-cleared. DELETE keeps
      // SQLite's AUTOINCREMENT counters, so new ids keep rising.
      _db.execSQL("DELETE FROM `home_poi_address_table`");
      _db.execSQL("DELETE FROM `company_poi_address_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter classes its implementation reports as required,
    // which Room checks against the converters supplied in the builder.
    _typeConvertersMap.put(HomePoiAddressDao.class, HomePoiAddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CompanyPoiAddressDao.class, CompanyPoiAddressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CompanyPoiAddressDao poiDao() {
    // The fast path skips the lock once the DAO exists; the null check is repeated inside the lock
    // so two racing threads still create only one instance.
    if (_companyPoiAddressDao != null) {
      return _companyPoiAddressDao;
    } else {
      synchronized(this) {
        if(_companyPoiAddressDao == null) {
          _companyPoiAddressDao = new CompanyPoiAddressDaoImpl(this);
        }
        return _companyPoiAddressDao;
      }
    }
  }

  @Override
  public HomePoiAddressDao addressDao() {
    if (_homePoiAddressDao != null) {
      return _homePoiAddressDao;
    } else {
      synchronized(this) {
        if(_homePoiAddressDao == null) {
          _homePoiAddressDao = new HomePoiAddressDaoImpl(this);
        }
        return _homePoiAddressDao;
      }
    }
  }
}
