/*
 * Stores search history in search_history_table and reads it back per app key. Writes block the
 * caller and each runs in its own transaction: insert binds a SearchHistory through the insertion
 * adapter and turns its stop list into JSON text, while trimByAppKey and deleteByAppKey both go
 * through runKeyed. queryByAppKey instead returns an RxJava Single that runs the SELECT when
 * subscribed and parses the stops JSON back into a list.
 */
package app.selrifen.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.soltaria.model.SearchHistory;
import com.fenvolin.soltaria.model.StationInfo;
import com.fenvolin.soltaria.model.StationInfoConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * Room data access for search_history_table. The station list is stored as JSON text through
 * StationInfoConverter.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfTrimByAppKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppKey;

  /**
   * A single converter for the DAO. It writes stops as JSON on insert and parses that JSON on
   * query.
   */
  private final StationInfoConverter __stationInfoConverter = new StationInfoConverter();

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_history_table` (`id`,`stops`,`appKey`,`type`,`keyWord`,`title`,`desc`,`searchTime`,`longitude`,`latitude`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Placeholders follow the INSERT's column list. A null stop list is stored as NULL instead
        // of JSON text.
        stmt.bindString(1, value.getId());
        List<StationInfo> stops = value.getStops();
        if (stops == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __stationInfoConverter.modelToJson(stops));
        }
        bindText(stmt, 3, value.getAppKey());
        // type, searchTime and the coordinates are primitives bound directly. searchTime is the
        // order used by both trimByAppKey and queryByAppKey.
        stmt.bindLong(4, value.getType());
        bindText(stmt, 5, value.getKeyWord());
        bindText(stmt, 6, value.getTitle());
        bindText(stmt, 7, value.getDesc());
        stmt.bindLong(8, value.getSearchTime());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getLatitude());
        bindText(stmt, 11, value.getStartTime());
        bindText(stmt, 12, value.getEndTime());
      }
    };
    this.__preparedStmtOfTrimByAppKey = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // Keeps the key's ten rows with the latest searchTime and deletes its others, leaving
        // other keys untouched. Example: with eleven entries for one key, only the oldest is
        // removed.
        return "DELETE FROM search_history_table WHERE appKey = ? AND id NOT IN (SELECT id FROM search_history_table WHERE appKey = ? ORDER BY searchTime DESC LIMIT 10)";
      }
    };
    this.__preparedStmtOfDeleteByAppKey = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM search_history_table WHERE appKey = ?";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(SearchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void trimByAppKey(String appKey) {
    // The trim statement has two placeholders, so the key is bound twice.
    runKeyed(__preparedStmtOfTrimByAppKey, appKey, 2);
  }

  @Override
  public void deleteByAppKey(String appKey) {
    // One placeholder. Every row of the key is removed, whatever its age.
    runKeyed(__preparedStmtOfDeleteByAppKey, appKey, 1);
  }

  /** Runs a shared statement whose parameters are all the app key. */
  private void runKeyed(SharedSQLiteStatement statement, String appKey, int parameters) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Binds the key to each placeholder from 1 to parameters, so the count has to match the
    // statement's number of ? marks. A null key binds NULL, which appKey = ? never matches, so the
    // table is left unchanged.
    for (int i = 1; i <= parameters; i++) {
      bindText(_stmt, i, appKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back for reuse after the transaction closes, even when the
      // delete throws.
      statement.release(_stmt);
    }
  }

  @Override
  public Single<List<SearchHistory>> queryByAppKey(String appKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history_table WHERE appKey = ? ORDER BY searchTime DESC", 1);
    // As with the deletes, a null key matches no row, so the result is an empty list.
    if (appKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appKey);
    }
    // The key is bound now, but the cursor opens only when the Single is subscribed. Rows come
    // newest searchTime first.
    return RxRoom.createSingle(() -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<SearchHistory> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SearchHistory _item = new SearchHistory();
          _item.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          final int _stops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          // A NULL stops column stays null. Otherwise the JSON is parsed and copied into a new
          // ArrayList.
          _item.setStops(_cursor.isNull(_stops) ? null : new ArrayList<>(__stationInfoConverter.jsonToModel(_cursor.getString(_stops))));
          _item.setAppKey(text(_cursor, "appKey"));
          _item.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
          _item.setKeyWord(text(_cursor, "keyWord"));
          _item.setTitle(text(_cursor, "title"));
          _item.setDesc(text(_cursor, "desc"));
          _item.setSearchTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime")));
          _item.setLongitude(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")));
          _item.setLatitude(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")));
          _item.setStartTime(text(_cursor, "startTime"));
          _item.setEndTime(text(_cursor, "endTime"));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  /**
   * Reads a nullable text column by name and returns null for SQL NULL. The lookup throws if the
   * column is missing.
   */
  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
