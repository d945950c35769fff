/*
 * Room data access for saved trips in travel_history_table, each with a start and end point, their
 * coordinates and types, and a lastQueryTimes ordering key. Inserts go through a prepared upsert.
 * deleteAll and deleteOld each acquire a shared statement per call and release it after the
 * transaction ends. getAll maps cursor rows to TravelHistory objects. Insert does not trim the
 * table, so keeping it at ten rows depends on callers invoking deleteOld, although getAll returns
 * only the newest ten either way.
 */
package app.selrifen.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.fenvolin.soltaria.model.TravelHistory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TravelHistoryDaoImpl implements TravelHistoryDao {
  /**
   * Every statement and transaction opened here uses this database.
   */
  public final RoomDatabase database;

  /**
   * Upsert for one trip; bind indexes 1 to 10 must stay in the column order of its query.
   */
  public final EntityInsertionAdapter<TravelHistory> insertionAdapter;

  /**
   * Delete-all statement used by deleteAll.
   */
  public final SharedSQLiteStatement clearAdapter;

  /**
   * Trim statement used by deleteOld; like clearAdapter, each acquire must be followed by a
   * release.
   */
  public final SharedSQLiteStatement deleteOldAdapter;

  public TravelHistoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TravelHistory>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 goes through nullif and is bound as NULL; a row that conflicts on a unique
        // key is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `travel_history_table` (`id`,`startPosition`,`startLat`,`startLng`,`startType`,`endPosition`,`endLat`,`endLng`,`endType`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TravelHistory value) {
        // Start fields take indexes 2 to 5 and end fields take 6 to 9, with the positions
        // null-checked and the types bound as integers; lastQueryTimes goes last at 10.
        stmt.bindLong(1, value.getId());
        if (value.getStartPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartPosition());
        }
        stmt.bindDouble(3, value.getStartLat());
        stmt.bindDouble(4, value.getStartLng());
        stmt.bindLong(5, value.getStartType());
        if (value.getEndPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndPosition());
        }
        stmt.bindDouble(7, value.getEndLat());
        stmt.bindDouble(8, value.getEndLng());
        stmt.bindLong(9, value.getEndType());
        stmt.bindLong(10, value.getLastQueryTimes());
      }
    };
    this.clearAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from travel_history_table";
        return _query;
      }
    };
    this.deleteOldAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the 10 rows with the largest lastQueryTimes and deletes the rest: with 14 rows the
        // 4 oldest go, and with 10 or fewer nothing is deleted. Rows tied at the cutoff have no
        // fixed order, so SQLite decides which of them survive.
        final String _query = "delete from travel_history_table where id not in (select id from  travel_history_table order by lastQueryTimes desc limit 0,10)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TravelHistory travelHistory, kotlin.coroutines.Continuation<? super Unit> continuation) {
    // true requests Room's transaction context for this write.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful() is skipped and endTransaction()
          // rolls back the insert.
          insertionAdapter.insert(travelHistory);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in finally after endTransaction, so the
        // statement is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = clearAdapter.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(kotlin.coroutines.Continuation<? super List<TravelHistory>> continuation) {
    // Offset 0 and at most 10 rows, newest lastQueryTimes first; this is the same set of rows that
    // deleteOld keeps.
    final String _sql = "select * from  travel_history_table order by lastQueryTimes desc limit 0,10";
    // The query has no bind arguments; it is released together with the cursor in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals the query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this call as a read, run without a transaction context.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TravelHistory>>() {
      @Override
      public List<TravelHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved by name once; a schema missing any column throws here before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "startPosition");
          final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
          final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLng");
          final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "startType");
          final int _cursorIndexOfEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "endPosition");
          final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endLat");
          final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "endLng");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfLastQueryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQueryTimes");
          // Presized to the row count; an empty table gives an empty list.
          final List<TravelHistory> _result = new ArrayList<TravelHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TravelHistory _item;
            _item = new TravelHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpStartPosition;
            // Only the two position columns are null-checked; the numeric columns are read as-is.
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
          // The cursor is closed before the pooled query is released, so the query object is not
          // reused while its results are still in use.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOld(kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same acquire, transaction and release pattern as deleteAll, but runs the
        // trim statement.
        final SupportSQLiteStatement _stmt = deleteOldAdapter.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteOldAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column is a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
