/*
 * Saves and lists company addresses in company_poi_address_table through Room's coroutine support,
 * so both calls suspend instead of blocking the caller. insertAddress writes one row through the
 * insertion adapter inside a transaction. getHomeAddresses reads every row back, highest id first,
 * and builds each CompanyPoiAddress column by column.
 */
package app.selrifen.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.soltaria.model.CompanyPoiAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Room data access for company_poi_address_table. The insert runs inside its own transaction.
 */
public final class CompanyPoiAddressDaoImpl implements CompanyPoiAddressDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. It compiles the INSERT and binds an address's fields into it on
   * each insert.
   */
  private final EntityInsertionAdapter<CompanyPoiAddress> __insertionAdapterOfCompanyPoiAddress;

  public CompanyPoiAddressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyPoiAddress = new EntityInsertionAdapter<CompanyPoiAddress>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) gives an unsaved address (id 0) a new id, so the last saved has the highest.
        return "INSERT OR REPLACE INTO `company_poi_address_table` (`id`,`addressName`,`address`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompanyPoiAddress value) {
        // Placeholders follow the column list: id, addressName, address, lat, lng. addressName and
        // the coordinates are bound with no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getAddressName());
        // address is the only field checked for null here. A null address is stored as SQL NULL,
        // and getHomeAddresses reads it back as null.
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
      }
    };
  }

  @Override
  public Object insertAddress(CompanyPoiAddress address, kotlin.coroutines.Continuation<? super Unit> continuation) {
    // With true, Room runs the block on its transaction executor. endTransaction in finally rolls
    // the insert back unless setTransactionSuccessful was reached, for example when the insert
    // throws.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfCompanyPoiAddress.insert(address);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object getHomeAddresses(kotlin.coroutines.Continuation<? super List<CompanyPoiAddress>> continuation) {
    // There are no arguments to bind. The statement is released in finally, after the cursor
    // closes. Example: rows with ids 1, 2 and 3 come back as 3, 2, 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_poi_address_table ORDER BY id DESC", 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<CompanyPoiAddress> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CompanyPoiAddress _item = new CompanyPoiAddress();
          // getColumnIndexOrThrow throws if the result lacks the named column, instead of reading
          // from a wrong index.
          _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          _item.setAddressName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "addressName")));
          final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          _item.setAddress(_cursor.isNull(_address) ? null : _cursor.getString(_address));
          _item.setLat(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lat")));
          _item.setLng(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lng")));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Room needs no type converters for this DAO, since every column is plain text or a number.
    return Collections.emptyList();
  }
}
