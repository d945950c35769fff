/*
 * Records the lines a rider has viewed in history_line_table and prunes them per app key. Both
 * writes are blocking calls, each in its own transaction. insert binds a HistoryLine through the
 * insertion adapter, while trimByAppKey runs one shared DELETE that keeps only the key's ten
 * latest views.
 */
package app.selrifen.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.soltaria.model.HistoryLine;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for history_line_table. Each write runs inside its own transaction.
 */
public final class HistoryLineDaoImpl implements HistoryLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryLine> __insertionAdapterOfHistoryLine;

  private final SharedSQLiteStatement __preparedStmtOfTrimByAppKey;

  public HistoryLineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryLine = new EntityInsertionAdapter<HistoryLine>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `history_line_table` (`lineId`,`lineName`,`startTime`,`endTime`,`price`,`startStation`,`endStation`,`viewTime`,`appKey`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistoryLine value) {
        // Parameters follow the INSERT's column order. lineId and viewTime are bound directly, and
        // the text fields go through bindText.
        stmt.bindString(1, value.getLineId());
        bindText(stmt, 2, value.getLineName());
        bindText(stmt, 3, value.getStartTime());
        bindText(stmt, 4, value.getEndTime());
        bindText(stmt, 5, value.getPrice());
        bindText(stmt, 6, value.getStartStation());
        bindText(stmt, 7, value.getEndStation());
        stmt.bindLong(8, value.getViewTime());
        bindText(stmt, 9, value.getAppKey());
      }
    };
    this.__preparedStmtOfTrimByAppKey = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // The inner SELECT picks the key's ten rows with the highest viewTime, and the outer
        // DELETE drops the key's other rows while leaving other keys alone. Example: with twelve
        // rows for one key, the two oldest views are deleted.
        return "DELETE FROM history_line_table WHERE appKey = ? AND lineId NOT IN (SELECT lineId FROM history_line_table WHERE appKey = ? ORDER BY viewTime DESC LIMIT 10)";
      }
    };
  }

  /**
   * Binds null as SQL NULL and any other value as text.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(HistoryLine line) {
    // Fails fast if this blocking call is made inside one of Room's suspending transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryLine.insert(line);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void trimByAppKey(String appKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrimByAppKey.acquire();
    // Both placeholders take the same key. A null key binds NULL, and appKey = NULL matches no
    // row, so nothing is deleted.
    bindText(_stmt, 1, appKey);
    bindText(_stmt, 2, appKey);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back for reuse only after the transaction has ended, whether
      // it succeeded or not.
      __preparedStmtOfTrimByAppKey.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
