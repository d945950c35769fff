package com.fenvolin.soltaria.db;

import app.selrifen.dao.HistoryLineDao;
import app.selrifen.dao.HistoryLineDaoImpl;

import f.w.b0;
import f.w.g0;
import f.w.n0;
import f.w.p0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-style database for one table, history_line_table, at schema version 1. The table layout is
 * written out three times: in the create SQL, in the expected layout checked on open, and in the
 * identity hash. All three must change together.
 */
public final class HistoryLineDatabase_Impl extends HistoryLineDatabase {
  public volatile HistoryLineDao _historyLineDao;

  @Override
  public f.y.a.c f(b0 configuration) {
    // The 1 passed here is the schema version. The two hex strings after the callback must match
    // the hash written into room_master_table below; a mismatch makes the open check fail.
    final p0 _openCallback = new p0(configuration, new p0.a(1) {
      @Override
      public void a(f.y.a.b _db) {
        // lineId is the only primary key, so one row per line. viewTime is NOT NULL and must
        // always be given on insert.
        _db.p("CREATE TABLE IF NOT EXISTS `history_line_table` (`lineId` TEXT NOT NULL, `lineName` TEXT, `startTime` TEXT, `endTime` TEXT, `price` TEXT, `startStation` TEXT, `endStation` TEXT, `viewTime` INTEGER NOT NULL, `appKey` TEXT, PRIMARY KEY(`lineId`))");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps the table at one row when this
        // runs again.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e94323f6a2dea3b31c21aacf74d04ba5')");
      }

      @Override
      public void b(f.y.a.b _db) {
        // Dropping the table loses all history rows. Each registered callback is told afterwards,
        // through b.
        _db.p("DROP TABLE IF EXISTS `history_line_table`");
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
        // The database is stored before r runs and before the callbacks, so those see the open
        // connection.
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

      // Compares the table found in the database with the expected layout.
      @Override
      public p0.b g(f.y.a.b _db) {
        // Each entry must match the create SQL exactly: the type, NOT NULL as true, and the
        // primary-key position (1 only for lineId, 0 for the rest). Any difference makes equals
        // fail and the open is rejected.
        final HashMap<String, f.w.y0.f_2.a> _columnsHistoryLineTable = new HashMap<String, f.w.y0.f_2.a>(9);
        _columnsHistoryLineTable.put("lineId", new f.w.y0.f_2.a("lineId", "TEXT", true, 1, null, 1));
        _columnsHistoryLineTable.put("lineName", new f.w.y0.f_2.a("lineName", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("startTime", new f.w.y0.f_2.a("startTime", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("endTime", new f.w.y0.f_2.a("endTime", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("price", new f.w.y0.f_2.a("price", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("startStation", new f.w.y0.f_2.a("startStation", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("endStation", new f.w.y0.f_2.a("endStation", "TEXT", false, 0, null, 1));
        _columnsHistoryLineTable.put("viewTime", new f.w.y0.f_2.a("viewTime", "INTEGER", true, 0, null, 1));
        _columnsHistoryLineTable.put("appKey", new f.w.y0.f_2.a("appKey", "TEXT", false, 0, null, 1));
        final HashSet<f.w.y0.f_2.b> _foreignKeysHistoryLineTable = new HashSet<f.w.y0.f_2.b>(0);
        final HashSet<f.w.y0.f_2.d> _indicesHistoryLineTable = new HashSet<f.w.y0.f_2.d>(0);
        final f.w.y0.f_2 _infoHistoryLineTable = new f.w.y0.f_2("history_line_table", _columnsHistoryLineTable, _foreignKeysHistoryLineTable, _indicesHistoryLineTable);
        final f.w.y0.f_2 _existingHistoryLineTable = f.w.y0.f_2.a(_db, "history_line_table");
        // On a mismatch the message lists both the expected and the found layout, so the differing
        // column shows in the text.
        if (! _infoHistoryLineTable.equals(_existingHistoryLineTable)) {
          return new p0.b(false, "history_line_table(com.fenvolin.soltaria.model.HistoryLine).\n"
                  + " Expected:\n" + _infoHistoryLineTable + "\n"
                  + " Found:\n" + _existingHistoryLineTable);
        }
        return new p0.b(true, null);
      }
    }, "e94323f6a2dea3b31c21aacf74d04ba5", "15ef05bc0057708e98daaa9cc5cee9a3");
    final f.y.a.c.b.a _sqliteConfig = f.y.a.c.b.a(configuration.b);
    _sqliteConfig.c(configuration.c);
    _sqliteConfig.b(_openCallback);
    return configuration.a.a(_sqliteConfig.a());
  }

  @Override
  public g0 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g0(this, _shadowTablesMap, _viewTables, "history_line_table");
  }

  @Override
  public HistoryLineDao historyLineDao() {
    // The field is volatile, so the unlocked read returns only a fully built DAO. The second null
    // check under the lock stops two threads from each creating one.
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
  public Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list is keyed by the DAO interface, not by the implementation.
    _typeConvertersMap.put(HistoryLineDao.class, HistoryLineDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
