/*
 * Stores and reads SelriFen rows in the SQLite table collected_line_table through Room, addressing
 * them by the three values lineId, collectionStationId and appKey. Writes go through an insertion
 * adapter or SharedSQLiteStatement objects built once in the constructor, and each write runs in
 * its own transaction on the RoomDatabase held in __db. Reads bind the caller's arguments into a
 * pooled RoomSQLiteQuery, then turn each cursor row into a new SelriFen by column name. Results
 * come back as RxJava Single values, as a blocking list, or through a Kotlin suspend call. The
 * insert, the bind code and every read loop share one 21-column layout, so a schema change must
 * touch all of them together.
 */
package app.selrifen.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.fenvolin.soltaria.model.SelriFen;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each statement object built here is tied to the database passed to the constructor, so an
 * instance works only against that one database and only while it is open.
 */
public final class SelriFenDaoImpl implements SelriFenDao {
  /**
   * The database behind every statement, transaction and query in this class. The anonymous
   * Callable objects reach it through getDatabase.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole SelriFen rows with INSERT OR REPLACE. insertLines is its only caller and opens
   * the transaction around it; the adapter itself does not begin one.
   */
  public final EntityInsertionAdapter<SelriFen> __insertionAdapterOfSelriFen;

  /**
   * Used by deleteLines. Its three placeholders take lineId, collectionStationId and appKey, in
   * that order.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteLines;

  /**
   * Used by updateLine. Its first placeholder is the new remind value and the next three are the
   * keys, so its binding order differs from deleteLines even though the WHERE clause matches the
   * same columns.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLine;

  /**
   * Only builds the adapter and statement objects and runs no SQL. A SharedSQLiteStatement
   * compiles its query through createQuery when it is first acquired, so building the DAO does not
   * touch the database.
   */
  public SelriFenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL, and bind fills one statement per entity
    // each time the adapter inserts.
    this.__insertionAdapterOfSelriFen = new EntityInsertionAdapter<SelriFen>(__db) {
      @Override
      public String createQuery() {
        // With the REPLACE conflict rule, a new row that clashes with an existing one on the
        // primary key or a unique index first deletes the old row and then inserts. The 21
        // placeholders follow the listed columns in order, and bind below uses indexes 1 to 21 in
        // that same order. Adding a column means changing this list and bind together.
        return "INSERT OR REPLACE INTO `collected_line_table` (`lineId`,`remoteId`,`appKey`,`lineName`,`price`,`endBusStation`,`startBusStation`,`createTime`,`updateTime`,`loginAccountId`,`loginName`,`status`,`collectionStation`,`collectionStationId`,`longitudeInfo`,`latitudeInfo`,`remind`,`topStatus`,`busiType`,`departureInfo`,`stopsFromCurrentStation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelriFen value) {
        if (value.getLineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLineId());
        }
        // Bound with no null check, so the column always gets a number. The read methods bring it
        // back with getInt.
        stmt.bindLong(2, value.getRemoteId());
        if (value.getAppKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppKey());
        }
        if (value.getLineName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLineName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getEndBusStation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndBusStation());
        }
        if (value.getStartBusStation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartBusStation());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        if (value.getLoginAccountId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginAccountId());
        }
        if (value.getLoginName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginName());
        }
        // status is an int like remoteId. The read methods return it unchanged and never filter on
        // it.
        stmt.bindLong(12, value.getStatus());
        if (value.getCollectionStation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCollectionStation());
        }
        if (value.getCollectionStationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCollectionStationId());
        }
        if (value.getLongitudeInfo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLongitudeInfo());
        }
        if (value.getLatitudeInfo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLatitudeInfo());
        }
        // remind is stored as a plain integer. The remind = 1 conditions in getLinesById,
        // fetchLinesRx, fetchLines and countLines match only the exact value 1, so 0, 2 or any
        // other value leaves a row out of those reads.
        stmt.bindLong(17, value.getRemind());
        // topStatus is written and read back but not used in any WHERE or ORDER BY in this class.
        stmt.bindLong(18, value.getTopStatus());
        if (value.getBusiType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBusiType());
        }
        if (value.getDepartureInfo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDepartureInfo());
        }
        // stopsFromCurrentStation is the only nullable number in the entity. A null Integer is
        // stored as NULL and read back as null, while a stored 0 comes back as 0, so the two stay
        // distinct.
        if (value.getStopsFromCurrentStation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStopsFromCurrentStation());
        }
      }
    };
    // Created but never kept or used.
    new EntityDeletionOrUpdateAdapter<SelriFen>(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE `collected_line_table` SET `lineId` = ?,`remoteId` = ?,`appKey` = ?,`lineName` = ?,`price` = ?,`endBusStation` = ?,`startBusStation` = ?,`createTime` = ?,`updateTime` = ?,`loginAccountId` = ?,`loginName` = ?,`status` = ?,`collectionStation` = ?,`collectionStationId` = ?,`longitudeInfo` = ?,`latitudeInfo` = ?,`remind` = ?,`topStatus` = ?,`busiType` = ?,`departureInfo` = ?,`stopsFromCurrentStation` = ? WHERE `lineId` = ? AND `collectionStationId` = ?";
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelriFen value) {
        // The 21 SET values in column order, then the two keys of the WHERE clause.
        bindText(stmt, 1, value.getLineId());
        stmt.bindLong(2, value.getRemoteId());
        bindText(stmt, 3, value.getAppKey());
        bindText(stmt, 4, value.getLineName());
        bindText(stmt, 5, value.getPrice());
        bindText(stmt, 6, value.getEndBusStation());
        bindText(stmt, 7, value.getStartBusStation());
        bindText(stmt, 8, value.getCreateTime());
        bindText(stmt, 9, value.getUpdateTime());
        bindText(stmt, 10, value.getLoginAccountId());
        bindText(stmt, 11, value.getLoginName());
        stmt.bindLong(12, value.getStatus());
        bindText(stmt, 13, value.getCollectionStation());
        bindText(stmt, 14, value.getCollectionStationId());
        bindText(stmt, 15, value.getLongitudeInfo());
        bindText(stmt, 16, value.getLatitudeInfo());
        stmt.bindLong(17, value.getRemind());
        stmt.bindLong(18, value.getTopStatus());
        bindText(stmt, 19, value.getBusiType());
        bindText(stmt, 20, value.getDepartureInfo());
        if (value.getStopsFromCurrentStation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStopsFromCurrentStation());
        }
        bindText(stmt, 22, value.getLineId());
        bindText(stmt, 23, value.getCollectionStationId());
      }
    };
    // Deletes by the full key triple. In SQL, col = NULL is never true, so passing null for any of
    // the three arguments matches no row and nothing is deleted.
    this.__preparedStmtOfDeleteLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ? ";
        return _query;
      }
    };
    // Created but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from collected_line_table where (select count(lineId) from collected_line_table where appKey = ?)> 10 and lineId in (select lineId from collected_line_table where appKey = ? order by updateTime desc limit (select count(lineId) from collected_line_table where appKey = ?) offset 10 )";
        return _query;
      }
    };
    // Changes only the remind column of rows that match all three keys. updateTime and every other
    // column keep their values, so this update does not move a row in the updateTime ordering that
    // getLinesByAppKey uses.
    this.__preparedStmtOfUpdateLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update collected_line_table set remind = ? where lineId = ? and collectionStationId = ? and appKey = ?";
        return _query;
      }
    };
    // Created but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from collected_line_table";
        return _query;
      }
    };
  }

  /**
   * Static accessor the anonymous Callable objects use to reach this DAO's database when they run,
   * which may be long after the method that built them has returned.
   */
  public static RoomDatabase getDatabase(SelriFenDaoImpl dao) {
    return dao.__db;
  }

  /**
   * Binds a nullable string at a 1-based index. A null value becomes SQL NULL, because bindString
   * does not accept null.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes the rows that match lineId, collectionStationId and appKey, inside a transaction of
   * its own. The affected-row count from executeUpdateDelete is thrown away, so the caller cannot
   * tell whether anything was removed. Example: deleteLines("L7", "S3", "K") removes every row
   * holding those three values, and calling it again removes nothing and raises no error.
   */
  @Override
  public void deleteLines(String lineId, String collectionStationId, String appKey) {
    // Throws IllegalStateException if this thread carries a suspending-transaction context
    // inherited from a coroutine but has no open transaction. That is the case where this blocking
    // call would run outside the transaction it seems to be part of.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement and marks it busy. A caller on another thread that
    // acquires before the release below gets a separately compiled statement instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLines.acquire();
    if (lineId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lineId);
    }
    if (collectionStationId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, collectionStationId);
    }
    if (appKey == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, appKey);
    }
    // setTransactionSuccessful is reached only if executeUpdateDelete returns normally. If the
    // delete throws, endTransaction in finally rolls the transaction back instead of committing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Placed in finally so the shared statement is freed even after an exception. If it were
      // never released, the statement would stay marked busy and every later deleteLines would
      // compile a new statement.
      __preparedStmtOfDeleteLines.release(_stmt);
    }
  }

  /**
   * Sets remind on the rows that match all three keys. The SET placeholder comes first in the SQL,
   * so remind goes to index 1 and the keys to indexes 2 to 4. Example: updateLine("L7", "S3", 1,
   * "K") binds 1, "L7", "S3", "K", after which those rows show up in the remind = 1 reads. A null
   * key updates no row.
   */
  @Override
  public void updateLine(String lineId, String collectionStationId, int remind, String appKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLine.acquire();
    int _argIndex = 1;
    // remind is a primitive int and is never bound as NULL. Writing 0, or any value other than 1,
    // takes the row out of every remind = 1 query.
    _stmt.bindLong(_argIndex, remind);
    // Each index is set explicitly before its bind, so binding depends only on these assignments
    // and not on the order of the parameters in the method signature.
    _argIndex = 2;
    if (lineId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lineId);
    }
    _argIndex = 3;
    if (collectionStationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionStationId);
    }
    _argIndex = 4;
    if (appKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appKey);
    }
    // Same commit-or-roll-back pattern as deleteLines. The row count from the update is discarded
    // here too.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for the next updateLine call, even when the update throws.
      __preparedStmtOfUpdateLine.release(_stmt);
    }
  }

  /**
   * Writes a list of rows in one transaction. If any single insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole list, so either
   * every row is written or none is. Each element is its own INSERT OR REPLACE, so a later element
   * that conflicts with an earlier one on a key replaces it within the same call. An empty list
   * just commits an empty transaction.
   */
  @Override
  public void insertLines(List<SelriFen> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, then binds and executes it once for each element, in
      // iteration order, and releases it afterwards.
      __insertionAdapterOfSelriFen.insert(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that emits every row matching the three keys. The arguments are bound at
   * once, but the SELECT runs only when the Single is subscribed, and again on each new
   * subscription against the data present at that moment. No match gives an empty list, not an
   * error.
   */
  @Override
  public Single<List<SelriFen>> getLinesByKeys(String lineId, String collectionStationId,
      String appKey) {
    final String _sql = "select * from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ?";
    // Takes a query object from Room's shared pool with room for three arguments. The Callable
    // below keeps it and releases it only in finalize, because the Single may be subscribed again
    // and each subscription reuses these bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (collectionStationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // createSingle runs the Callable on subscription. Anything the Callable throws, such as a
    // missing column, reaches the subscriber as an onError signal.
    return RxRoom.createSingle(new Callable<List<SelriFen>>() {
      @Override
      public List<SelriFen> call() throws Exception {
        // No transaction and no cancellation signal. The false argument tells DBUtil not to copy
        // the cursor into memory, so rows are read directly from the database cursor, which the
        // finally block closes.
        final Cursor _cursor = DBUtil.query(SelriFenDaoImpl.getDatabase(SelriFenDaoImpl.this), _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the physical column
          // order of the table does not matter. getColumnIndexOrThrow throws if select * no longer
          // returns one of these names, so dropping or renaming a column breaks every read method
          // here.
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          // Sized from getCount so the list does not have to grow while it fills.
          final List<SelriFen> _result = new ArrayList<SelriFen>(_cursor.getCount());
          // moveToNext starts from before the first row. With zero rows the loop body never runs
          // and an empty list is returned.
          while (_cursor.moveToNext()) {
            final SelriFen _item;
            _item = new SelriFen();
            final String _tmpLineId;
            // Text columns are tested with isNull first, so a stored NULL stays null in the entity
            // instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            // Integer columns are read with getInt and no null test. Android's cursor returns 0
            // for NULL, so a NULL remoteId would come back as 0, although bind never writes one.
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            // Uses an Integer rather than an int so that a NULL column is kept as null instead of
            // being turned into 0 by getInt.
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            _result.add(_item);
          }
          // Every matching row has been copied into the list, so the cursor can be closed once
          // this value is returned.
          return _result;
        } finally {
          // Closes the cursor whether the loop finishes or a getter throws. The pooled query is
          // left alone so later subscriptions can run it again.
          _cursor.close();
        }
      }

      // Gives the pooled query back only when the Callable is garbage collected, which is the
      // first point at which no subscription can run it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns at most ten rows for one appKey, with the highest updateTime first. "limit 0,10" means
   * offset 0, count 10: with 14 matching rows only the first ten in descending order are returned,
   * and with 3 rows all three are. updateTime is bound as a string, so when the stored values are
   * text they are compared character by character, and "9" sorts above "10". Rows with NULL
   * updateTime come last, and ties have no fixed order.
   */
  @Override
  public Single<List<SelriFen>> getLinesByAppKey(String appKey) {
    final String _sql = "select * from collected_line_table where appKey = ? order by updateTime desc limit 0,10";
    // Pool slot with room for the single appKey argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null appKey makes the condition appKey = NULL, which is never true, so the Single emits an
    // empty list.
    if (appKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appKey);
    }
    // Same deferred pattern as getLinesByKeys: the query runs again on each subscription, so a row
    // inserted since the last subscription can push an older row out of the ten.
    return RxRoom.createSingle(new Callable<List<SelriFen>>() {
      @Override
      public List<SelriFen> call() throws Exception {
        // Reads straight from the database cursor. The ordering and the limit are applied by
        // SQLite, not by this loop.
        final Cursor _cursor = DBUtil.query(SelriFenDaoImpl.getDatabase(SelriFenDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          // The row count is at most ten, because the LIMIT is applied before rows reach the
          // cursor.
          final List<SelriFen> _result = new ArrayList<SelriFen>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelriFen _item;
            _item = new SelriFen();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The pooled query lives on until finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same release-on-collection rule as the other Rx reads.
        _statement.release();
      }
    });
  }

  /**
   * Takes only appKey and returns every row for it whose remind is exactly 1. There is no LIMIT
   * and no ORDER BY, so the list can be of any length and its order is whatever SQLite produces,
   * which may change between calls. A null appKey gives an empty list.
   */
  @Override
  public Single<List<SelriFen>> getLinesById(String appKey) {
    final String _sql = "select * from collected_line_table where remind = 1 and appKey = ?";
    // One argument slot, for appKey. The constant 1 in the remind test is written into the SQL
    // text rather than bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (appKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appKey);
    }
    // The filter is evaluated at subscription time, so an updateLine call made between
    // subscriptions changes which rows a later subscription sees.
    return RxRoom.createSingle(new Callable<List<SelriFen>>() {
      @Override
      public List<SelriFen> call() throws Exception {
        // Same cursor handling as the other Rx reads. The whole result is built in memory before
        // the Single emits.
        final Cursor _cursor = DBUtil.query(SelriFenDaoImpl.getDatabase(SelriFenDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          // Because there is no LIMIT, the size of this list grows with the number of matching
          // rows.
          final List<SelriFen> _result = new ArrayList<SelriFen>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelriFen _item;
            _item = new SelriFen();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            _result.add(_item);
          }
          // The list is emitted even when empty. Single treats an empty list as a normal value,
          // not as an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the Callable becomes unreachable, as in the other Rx reads.
        _statement.release();
      }
    });
  }

  /**
   * Like getLinesByKeys, but also requires remind = 1. A row that matches all three keys but has
   * remind 0 is left out. Example: after updateLine("L7", "S3", 0, "K"), fetchLinesRx("L7", "S3",
   * "K") emits an empty list while getLinesByKeys with the same keys still returns the row.
   */
  @Override
  public Single<List<SelriFen>> fetchLinesRx(String lineId, String collectionStationId,
      String appKey) {
    final String _sql = "select * from collected_line_table where lineId = ? and collectionStationId = ? and remind = 1 and appKey = ?";
    // Three slots, in the order the placeholders appear in the SQL. The literal 1 sits between the
    // second and third placeholders and takes no slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (collectionStationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionStationId);
    }
    // appKey goes to index 3 even though it is the fourth condition in the WHERE clause, because
    // the remind test has no placeholder.
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Deferred like the other Rx reads. Each subscription re-reads the current remind values.
    return RxRoom.createSingle(new Callable<List<SelriFen>>() {
      @Override
      public List<SelriFen> call() throws Exception {
        // No transaction wraps this read, so it sees whatever rows are committed at the moment it
        // runs.
        final Cursor _cursor = DBUtil.query(SelriFenDaoImpl.getDatabase(SelriFenDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          // Usually zero or a few rows, since the filter pins all three key columns.
          final List<SelriFen> _result = new ArrayList<SelriFen>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelriFen _item;
            _item = new SelriFen();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed here. The query object waits for finalize, because a later
          // subscription may run it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The Rx reads all release their pooled query on collection like this.
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getLinesByKeys: the query runs on the calling thread and the list is returned
   * directly. Room's query path rejects calls on the main thread unless the database was built to
   * allow them, so this is called from a background thread. No match returns an empty list, and a
   * null key also gives an empty list.
   */
  @Override
  public List<SelriFen> getLinesSync(String lineId, String collectionStationId,
      String appKey) {
    final String _sql = "select * from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (collectionStationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Checked after binding, because binding only fills the pooled object and does not touch the
    // database. It is checked before the query, which is the first step that does.
    __db.assertNotSuspendingTransaction();
    // Runs at once. Unlike the Rx variants, nothing waits for a subscription.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
      final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
      final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
      final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
      final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
      final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
      final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
      final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
      final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
      // The list is created only after every column index has been resolved, so a schema mismatch
      // throws before any row is read.
      final List<SelriFen> _result = new ArrayList<SelriFen>(_cursor.getCount());
      // Rows are read in whatever order SQLite returns them, because this SQL has no ORDER BY.
      while (_cursor.moveToNext()) {
        final SelriFen _item;
        _item = new SelriFen();
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _item.setLineId(_tmpLineId);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        _item.setRemoteId(_tmpRemoteId);
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        _item.setAppKey(_tmpAppKey);
        final String _tmpLineName;
        if (_cursor.isNull(_cursorIndexOfLineName)) {
          _tmpLineName = null;
        } else {
          _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
        }
        _item.setLineName(_tmpLineName);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpEndBusStation;
        if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
          _tmpEndBusStation = null;
        } else {
          _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
        }
        _item.setEndBusStation(_tmpEndBusStation);
        final String _tmpStartBusStation;
        if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
          _tmpStartBusStation = null;
        } else {
          _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
        }
        _item.setStartBusStation(_tmpStartBusStation);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLoginAccountId;
        if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
          _tmpLoginAccountId = null;
        } else {
          _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
        }
        _item.setLoginAccountId(_tmpLoginAccountId);
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        _item.setLoginName(_tmpLoginName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCollectionStation;
        if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
          _tmpCollectionStation = null;
        } else {
          _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
        }
        _item.setCollectionStation(_tmpCollectionStation);
        final String _tmpCollectionStationId;
        if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
          _tmpCollectionStationId = null;
        } else {
          _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
        }
        _item.setCollectionStationId(_tmpCollectionStationId);
        final String _tmpLongitudeInfo;
        if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
          _tmpLongitudeInfo = null;
        } else {
          _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
        }
        _item.setLongitudeInfo(_tmpLongitudeInfo);
        final String _tmpLatitudeInfo;
        if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
          _tmpLatitudeInfo = null;
        } else {
          _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
        }
        _item.setLatitudeInfo(_tmpLatitudeInfo);
        final int _tmpRemind;
        _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
        _item.setRemind(_tmpRemind);
        final int _tmpTopStatus;
        _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
        _item.setTopStatus(_tmpTopStatus);
        final String _tmpBusiType;
        if (_cursor.isNull(_cursorIndexOfBusiType)) {
          _tmpBusiType = null;
        } else {
          _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
        }
        _item.setBusiType(_tmpBusiType);
        final String _tmpDepartureInfo;
        if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
          _tmpDepartureInfo = null;
        } else {
          _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
        }
        _item.setDepartureInfo(_tmpDepartureInfo);
        // The nullable Integer mapping matches the Rx readers, so all read paths return the same
        // values for the same row.
        final Integer _tmpStopsFromCurrentStation;
        if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
          _tmpStopsFromCurrentStation = null;
        } else {
          _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
        }
        _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen on every exit path,
      // including a throwing getter.
      _cursor.close();
      // Released at once because this query runs only once. Holding it as the Rx variants do would
      // keep a pool entry for no further use.
      _statement.release();
    }
  }

  /**
   * Suspend form of fetchLinesRx, with the same filter including remind = 1. The returned Object
   * is either the finished list or Kotlin's suspension marker, in which case the list is delivered
   * later through continuation. CoroutinesRoom.execute runs the Callable on Room's query
   * dispatcher, and the false flag means no transaction is opened around it.
   */
  @Override
  public Object fetchLines(String lineId, String collectionStationId, String appKey,
      kotlin.coroutines.Continuation<? super List<SelriFen>> continuation) {
    final String _sql = "select * from collected_line_table where lineId = ? and collectionStationId = ? and remind = 1 and appKey = ?";
    // Bound before execute is called, so the Callable only needs to run the query and map the
    // rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (collectionStationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable runs once per fetchLines call, so its query object is not kept afterwards.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SelriFen>>() {
      @Override
      public List<SelriFen> call() throws Exception {
        // Same cursor and mapping steps as fetchLinesRx, so both paths produce identical entities
        // for the same rows.
        final Cursor _cursor = DBUtil.query(SelriFenDaoImpl.getDatabase(SelriFenDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          // An empty result produces an empty list, which resumes the coroutine normally rather
          // than with an exception.
          final List<SelriFen> _result = new ArrayList<SelriFen>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelriFen _item;
            _item = new SelriFen();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this Callable runs exactly once. That differs from the Rx
          // variants, which keep the query until finalize for possible resubscription.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits how many rows for appKey have remind = 1. count(lineId) skips rows whose lineId is NULL.
   * Example: with three matching rows, one of which has no lineId, the Single emits 2, so the
   * count can be lower than the size of the list getLinesById returns for the same appKey.
   */
  @Override
  public Single<Integer> countLines(String appKey) {
    final String _sql = "select count(lineId) from collected_line_table where remind = 1 and appKey = ?";
    // One slot for appKey. The remind test is literal, as in getLinesById.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (appKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appKey);
    }
    // The count is recomputed on each subscription, so it reflects insertLines, deleteLines and
    // updateLine calls made in between.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Reads a one-column result. The value is taken from column index 0 instead of by name,
        // because the aggregate column has no fixed name to look up.
        final Cursor _cursor = DBUtil.query(SelriFenDaoImpl.getDatabase(SelriFenDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          // An aggregate with no GROUP BY always returns exactly one row. Over zero matching rows
          // that row holds 0, so moveToFirst succeeds and the value is not NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt fits any realistic row count. A count beyond the int range would not be
              // read correctly here.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row or a NULL value becomes an
          // EmptyResultSetException that reaches the subscriber as an error. Because of the
          // aggregate rule above, this path is not reached for count(lineId).
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // A count of 0 is a normal value and is emitted like any other number.
          return _result;
        } finally {
          // Closes the cursor on every exit path, including the exception thrown just above.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query once the Callable can no longer be subscribed, as in the
        // list-returning Rx reads.
        _statement.release();
      }
    });
  }
}
