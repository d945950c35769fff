package com.fenvolin.soltaria.db;

import f.w.b0;
import f.w.g0;
import f.w.n0;
import f.w.p0;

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
 * version 1. Each table's create SQL, its expected layout in g, and the identity hash must agree.
 */
public final class PlanHistoryDatabase_Impl extends PlanHistoryDatabase {
  public volatile SearchPoiHistoryDao _searchPoiHistoryDao;

  public volatile TravelHistoryDao _travelHistoryDao;

  @Override
  public f.y.a.c f(b0 configuration) {
    final p0 _openCallback = new p0(configuration, new p0.a(1) {
      @Override
      public void a(f.y.a.b _db) {
        // The id is AUTOINCREMENT, so a deleted id is not reused. The unique index on addressName
        // below allows only one row per address name, so inserting a duplicate name conflicts.
        _db.p("CREATE TABLE IF NOT EXISTS `search_poi_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressName` TEXT NOT NULL, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
        _db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_poi_history_table_addressName` ON `search_poi_history_table` (`addressName`)");
        _db.p("CREATE TABLE IF NOT EXISTS `travel_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startPosition` TEXT NOT NULL, `startLat` REAL NOT NULL, `startLng` REAL NOT NULL, `startType` INTEGER NOT NULL, `endPosition` TEXT NOT NULL, `endLat` REAL NOT NULL, `endLng` REAL NOT NULL, `endType` INTEGER NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
        // The unique index is on the pair of columns, so one route appears once per start and end.
        // The same start with a different end is still allowed.
        _db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_travel_history_table_startPosition_endPosition` ON `travel_history_table` (`startPosition`, `endPosition`)");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first string passed with the callback. Otherwise the
        // open check rejects the database.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e80dd0404ed65141898bd9a61173e4c9')");
      }

      @Override
      public void b(f.y.a.b _db) {
        _db.p("DROP TABLE IF EXISTS `search_poi_history_table`");
        // Both tables are dropped before the callbacks run, so the callbacks see an empty schema.
        _db.p("DROP TABLE IF EXISTS `travel_history_table`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            ((n0.b) h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(f.y.a.b _db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            ((n0.b) h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(f.y.a.b _db) {
        // The connection is stored before r and before the open callbacks, so they can use it.
        a_4 = _db;
        r(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            ((n0.b) h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(f.y.a.b _db) {
      }

      @Override
      public void f(f.y.a.b _db) {
        f.w.y0.c.b(_db);
      }

      // Compares each table found in the database with the expected layout.
      @Override
      public p0.b g(f.y.a.b _db) {
        // The order of the checks decides which table the error message names. The search table is
        // checked first, so if both differ only that one is reported.
        final HashMap<String, f.w.y0.f_2.a> _columnsSearchPoiHistoryTable = new HashMap<String, f.w.y0.f_2.a>(6);
        _columnsSearchPoiHistoryTable.put("id", new f.w.y0.f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsSearchPoiHistoryTable.put("addressName", new f.w.y0.f_2.a("addressName", "TEXT", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("address", new f.w.y0.f_2.a("address", "TEXT", false, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lat", new f.w.y0.f_2.a("lat", "REAL", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lng", new f.w.y0.f_2.a("lng", "REAL", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lastQueryTimes", new f.w.y0.f_2.a("lastQueryTimes", "INTEGER", true, 0, null, 1));
        final HashSet<f.w.y0.f_2.b> _foreignKeysSearchPoiHistoryTable = new HashSet<f.w.y0.f_2.b>(0);
        final HashSet<f.w.y0.f_2.d> _indicesSearchPoiHistoryTable = new HashSet<f.w.y0.f_2.d>(1);
        // Index checks use the name, the unique flag and the ordered column list. Renaming the
        // index in the create SQL alone would fail the check.
        _indicesSearchPoiHistoryTable.add(new f.w.y0.f_2.d("index_search_poi_history_table_addressName", true, Arrays.asList("addressName")));
        final f.w.y0.f_2 _infoSearchPoiHistoryTable = new f.w.y0.f_2("search_poi_history_table", _columnsSearchPoiHistoryTable, _foreignKeysSearchPoiHistoryTable, _indicesSearchPoiHistoryTable);
        final f.w.y0.f_2 _existingSearchPoiHistoryTable = f.w.y0.f_2.a(_db, "search_poi_history_table");
        if (! _infoSearchPoiHistoryTable.equals(_existingSearchPoiHistoryTable)) {
          return new p0.b(false, "search_poi_history_table(com.fenvolin.soltaria.model.SearchPoiHistory).\n"
                  + " Expected:\n" + _infoSearchPoiHistoryTable + "\n"
                  + " Found:\n" + _existingSearchPoiHistoryTable);
        }
        final HashMap<String, f.w.y0.f_2.a> _columnsTravelHistoryTable = new HashMap<String, f.w.y0.f_2.a>(10);
        _columnsTravelHistoryTable.put("id", new f.w.y0.f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsTravelHistoryTable.put("startPosition", new f.w.y0.f_2.a("startPosition", "TEXT", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startLat", new f.w.y0.f_2.a("startLat", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startLng", new f.w.y0.f_2.a("startLng", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startType", new f.w.y0.f_2.a("startType", "INTEGER", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endPosition", new f.w.y0.f_2.a("endPosition", "TEXT", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endLat", new f.w.y0.f_2.a("endLat", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endLng", new f.w.y0.f_2.a("endLng", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endType", new f.w.y0.f_2.a("endType", "INTEGER", true, 0, null, 1));
        _columnsTravelHistoryTable.put("lastQueryTimes", new f.w.y0.f_2.a("lastQueryTimes", "INTEGER", true, 0, null, 1));
        final HashSet<f.w.y0.f_2.b> _foreignKeysTravelHistoryTable = new HashSet<f.w.y0.f_2.b>(0);
        final HashSet<f.w.y0.f_2.d> _indicesTravelHistoryTable = new HashSet<f.w.y0.f_2.d>(1);
        // The column order here must match the create statement: startPosition, then endPosition.
        _indicesTravelHistoryTable.add(new f.w.y0.f_2.d("index_travel_history_table_startPosition_endPosition", true, Arrays.asList("startPosition","endPosition")));
        final f.w.y0.f_2 _infoTravelHistoryTable = new f.w.y0.f_2("travel_history_table", _columnsTravelHistoryTable, _foreignKeysTravelHistoryTable, _indicesTravelHistoryTable);
        final f.w.y0.f_2 _existingTravelHistoryTable = f.w.y0.f_2.a(_db, "travel_history_table");
        if (! _infoTravelHistoryTable.equals(_existingTravelHistoryTable)) {
          return new p0.b(false, "travel_history_table(com.fenvolin.soltaria.model.TravelHistory).\n"
                  + " Expected:\n" + _infoTravelHistoryTable + "\n"
                  + " Found:\n" + _existingTravelHistoryTable);
        }
        // Success is returned only after both tables and both unique indexes match.
        return new p0.b(true, null);
      }
    }, "e80dd0404ed65141898bd9a61173e4c9", "ef71f8dcd79dccbf97e676cb71795b1e");
    final f.y.a.c.b.a _sqliteConfig = f.y.a.c.b.a(configuration.b);
    _sqliteConfig.c(configuration.c);
    _sqliteConfig.b(_openCallback);
    return configuration.a.a(_sqliteConfig.a());
  }

  @Override
  public g0 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names must be listed. A table left out here would not be tracked.
    return new g0(this, _shadowTablesMap, _viewTables, "search_poi_history_table","travel_history_table");
  }

  /**
   * The method named planHistoryDao returns the search-POI DAO, and planDao returns the travel
   * DAO. Each is created once, guarded by the lock on this instance.
   */
  @Override
  public SearchPoiHistoryDao planHistoryDao() {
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
    // The fast path reads the volatile field with no lock. Once the field is set it is never
    // cleared here.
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
  public Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One converter list is stored for each DAO interface, and each comes from its own
    // implementation class.
    _typeConvertersMap.put(SearchPoiHistoryDao.class, SearchPoiHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TravelHistoryDao.class, TravelHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
