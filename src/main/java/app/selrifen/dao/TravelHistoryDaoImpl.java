package app.selrifen.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.fenvolin.soltaria.model.TravelHistory;

import f.w.e0;
import f.w.n0;
import f.w.q0;
import f.w.t0;
import f.w.z;
import f.w.y0.b;
import f.w.y0.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room data access for the travel history table. Each write runs inside its own transaction.
 */
public final class TravelHistoryDaoImpl implements TravelHistoryDao {
  public final n0 database;

  public final e0<TravelHistory> insertionAdapter;

  public final t0 clearAdapter;

  public final t0 deleteOldAdapter;

  public TravelHistoryDaoImpl(n0 __db) {
    this.database = __db;
    this.insertionAdapter = new e0<TravelHistory>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) makes an id of 0 insert as a new row with a generated id. Any other id
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `travel_history_table` (`id`,`startPosition`,`startLat`,`startLng`,`startType`,`endPosition`,`endLat`,`endLng`,`endType`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f.y.a.f_2 stmt, TravelHistory value) {
        // Positions are nullable text. Coordinates, types and times are always bound as numbers.
        stmt.g(1, value.getId());
        if (value.getStartPosition() == null) {
          stmt.k(2);
        } else {
          stmt.a(2, value.getStartPosition());
        }
        stmt.c(3, value.getStartLat());
        stmt.c(4, value.getStartLng());
        stmt.g(5, value.getStartType());
        if (value.getEndPosition() == null) {
          stmt.k(6);
        } else {
          stmt.a(6, value.getEndPosition());
        }
        stmt.c(7, value.getEndLat());
        stmt.c(8, value.getEndLng());
        stmt.g(9, value.getEndType());
        stmt.g(10, value.getLastQueryTimes());
      }
    };
    this.clearAdapter = new t0(__db) {
      @Override
      public String d() {
        final String _query = "delete from travel_history_table";
        return _query;
      }
    };
    this.deleteOldAdapter = new t0(__db) {
      @Override
      public String d() {
        // Keeps only the 10 rows with the newest lastQueryTimes. The inner select picks their ids,
        // and every other row is deleted. Rows that tie on time at the cutoff are kept or dropped
        // in no set order.
        final String _query = "delete from travel_history_table where id not in (select id from  travel_history_table order by lastQueryTimes desc limit 0,10)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TravelHistory travelHistory, kotlin.coroutines.Continuation<? super Unit> continuation) {
    return z.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          // If the insert throws, A() is skipped and g() rolls back the insert.
          insertionAdapter.i(travelHistory);
          database.A();
          return Unit.INSTANCE;
        } finally {
          database.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
    return z.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement comes from a shared adapter. It is released in finally so later calls can
        // reuse it.
        final f.y.a.f_2 _stmt = clearAdapter.a();
        database.c();
        try {
          _stmt.q();
          database.A();
          return Unit.INSTANCE;
        } finally {
          database.g();
          clearAdapter.f(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(k.b0.d<? super List<TravelHistory>> continuation) {
    // The cap of 10 matches deleteOld, so the read never needs more rows than the trim keeps.
    final String _sql = "select * from  travel_history_table order by lastQueryTimes desc limit 0,10";
    final q0 _statement = q0.e(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = c.a();
    return z.a(database, false, _cancellationSignal, new Callable<List<TravelHistory>>() {
      @Override
      public List<TravelHistory> call() throws Exception {
        // Mapping follows column names, not positions. A NULL text field becomes null, while NULL
        // numbers read as 0 from Cursor.
        final Cursor _cursor = c.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.e(_cursor, "id");
          final int _cursorIndexOfStartPosition = b.e(_cursor, "startPosition");
          final int _cursorIndexOfStartLat = b.e(_cursor, "startLat");
          final int _cursorIndexOfStartLng = b.e(_cursor, "startLng");
          final int _cursorIndexOfStartType = b.e(_cursor, "startType");
          final int _cursorIndexOfEndPosition = b.e(_cursor, "endPosition");
          final int _cursorIndexOfEndLat = b.e(_cursor, "endLat");
          final int _cursorIndexOfEndLng = b.e(_cursor, "endLng");
          final int _cursorIndexOfEndType = b.e(_cursor, "endType");
          final int _cursorIndexOfLastQueryTimes = b.e(_cursor, "lastQueryTimes");
          final List<TravelHistory> _result = new ArrayList<TravelHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TravelHistory _item;
            _item = new TravelHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpStartPosition;
            if (_cursor.isNull(_cursorIndexOfStartPosition)) {
              _tmpStartPosition = null;
            } else {
              _tmpStartPosition = _cursor.getString(_cursorIndexOfStartPosition);
            }
            _item.setStartPosition(_tmpStartPosition);
            final double _tmpStartLat;
            _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
            _item.setStartLat(_tmpStartLat);
            final double _tmpStartLng;
            _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
            _item.setStartLng(_tmpStartLng);
            final int _tmpStartType;
            _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
            _item.setStartType(_tmpStartType);
            final String _tmpEndPosition;
            if (_cursor.isNull(_cursorIndexOfEndPosition)) {
              _tmpEndPosition = null;
            } else {
              _tmpEndPosition = _cursor.getString(_cursorIndexOfEndPosition);
            }
            _item.setEndPosition(_tmpEndPosition);
            final double _tmpEndLat;
            _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
            _item.setEndLat(_tmpEndLat);
            final double _tmpEndLng;
            _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
            _item.setEndLng(_tmpEndLng);
            final int _tmpEndType;
            _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
            _item.setEndType(_tmpEndType);
            final long _tmpLastQueryTimes;
            _tmpLastQueryTimes = _cursor.getLong(_cursorIndexOfLastQueryTimes);
            _item.setLastQueryTimes(_tmpLastQueryTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and statement are freed whether mapping succeeds or throws.
          _cursor.close();
          _statement.j();
        }
      }
    }, continuation);
  }

  /**
   * Runs the trim to the newest 10 rows as one write transaction, rolled back if it fails.
   */
  @Override
  public Object deleteOld(kotlin.coroutines.Continuation<? super Unit> continuation) {
    return z.b(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before begin and returned to the adapter after the transaction
        // ends.
        final f.y.a.f_2 _stmt = deleteOldAdapter.a();
        database.c();
        try {
          _stmt.q();
          database.A();
          return Unit.INSTANCE;
        } finally {
          database.g();
          deleteOldAdapter.f(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
