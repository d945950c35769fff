/*
 * Room data access for saved place-search history rows in search_poi_history_table. Writes use a
 * prepared upsert adapter or a shared delete-all statement, each run in an explicit transaction
 * through CoroutinesRoom.execute. Reads build a fresh query, map every cursor row to a
 * SearchPoiHistory, and return at most 30 entries, newest lastQueryTimes first. Each public method
 * takes a continuation and returns what CoroutinesRoom.execute returns, so Kotlin callers see them
 * as suspend functions.
 */
package app.selrifen.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.fenvolin.soltaria.model.SearchPoiHistory;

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

public final class SearchPoiHistoryDaoImpl implements SearchPoiHistoryDao {
  /**
   * Every statement here is compiled against this database, and every transaction is opened on it.
   */
  public final RoomDatabase database;

  /**
   * Prepared upsert for one SearchPoiHistory; the bind indexes must match the column list in its
   * query.
   */
  public final EntityInsertionAdapter<SearchPoiHistory> insertionAdapter;

  /**
   * Reusable delete-all statement; each acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement clearAdapter;

  public SearchPoiHistoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SearchPoiHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0; INSERT OR REPLACE overwrites a row
        // that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `search_poi_history_table` (`id`,`addressName`,`address`,`lat`,`lng`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchPoiHistory value) {
        // Indexes 1 to 6 follow the column order of the query; the two text fields get an explicit
        // bindNull when null, while the numeric fields are bound directly.
        stmt.bindLong(1, value.getId());
        if (value.getAddressName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddressName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        stmt.bindLong(6, value.getLastQueryTimes());
      }
    };
    this.clearAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from search_poi_history_table";
        return _query;
      }
    };
    // Trim statement is created but never kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from search_poi_history_table where id not in (select id from search_poi_history_table order by lastQueryTimes desc limit 0,10)";
        return _query;
      }
    };
  }

  @Override
  public Object insertHistory(final SearchPoiHistory history, kotlin.coroutines.Continuation<? super Unit> continuation) {
    // The true flag marks this call as a write, so Room runs it in its transaction context; the
    // result is Unit once the row is stored.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(history);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearHistory(kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so no other caller reuses it mid-delete.
        final SupportSQLiteStatement _stmt = clearAdapter.acquire();
        database.beginTransaction();
        try {
          // Removes every row; on an empty table it deletes nothing.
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
  public Object getHistory(kotlin.coroutines.Continuation<? super List<SearchPoiHistory>> continuation) {
    // limit 0,30 means offset 0 and at most 30 rows, so a table of 45 entries yields the 30 with
    // the largest lastQueryTimes.
    final String _sql = "select * from search_poi_history_table order by lastQueryTimes desc limit 0,30";
    // The query has zero bind arguments; the pooled query object is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this call as a read, so no transaction context is requested.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SearchPoiHistory>>() {
      @Override
      public List<SearchPoiHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop; a missing column throws
          // here instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLastQueryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQueryTimes");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<SearchPoiHistory> _result = new ArrayList<SearchPoiHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchPoiHistory _item;
            _item = new SearchPoiHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAddressName;
            // Text columns are null-checked so a stored NULL comes back as a null field.
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            _item.setAddressName(_tmpAddressName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final long _tmpLastQueryTimes;
            _tmpLastQueryTimes = _cursor.getLong(_cursorIndexOfLastQueryTimes);
            _item.setLastQueryTimes(_tmpLastQueryTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query object goes back to the pool, so the pooled
          // object is reused only after its rows are read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
