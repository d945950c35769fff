/*
 * Room database implementation backing one table, search_history_table. createOpenHelper builds
 * the SQLite open helper around a RoomOpenHelper delegate for schema version 1, which creates the
 * tables on first open, checks the on-disk schema against the expected columns, and forwards
 * create, open and destructive-migration events to registered callbacks. onOpen keeps the opened
 * database and starts the invalidation tracker, which watches the same table. The DAO is created
 * lazily once and shared, and clearAllTables empties the table inside a transaction.
 */
package com.fenvolin.soltaria.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.selrifen.dao.SearchHistoryDao;
import app.selrifen.dao.SearchHistoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
    /**
     * Volatile so the unsynchronized read in searchHistoryDao sees a fully built DAO published by
     * another thread.
     */
    public volatile SearchHistoryDao _searchHistoryDao;

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Map keyed by DAO class, listing the type converters that DAO needs.
        hashMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings after the delegate are the identity hash and legacy hash that
        // RoomOpenHelper compares with the value stored in room_master_table.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the TEXT primary key; type, searchTime, longitude and latitude are NOT
                // NULL and the rest nullable, and onValidateSchema must describe these same
                // columns or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`id` TEXT NOT NULL, `stops` TEXT, `appKey` TEXT, `type` INTEGER NOT NULL, `keyWord` TEXT, `title` TEXT, `desc` TEXT, `searchTime` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps its identity hash in the single row with the fixed id 42; INSERT OR
                // REPLACE keeps that row unique.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc0d8ddc150c4c606a8504e7d2b7b7a6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, each registered callback is told of the destructive
                // migration with the same database handle.
                _db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
                if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = SearchHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SearchHistoryDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = SearchHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SearchHistoryDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker is initialized so the tracker and later
                // queries use this connection.
                SearchHistoryDatabase_Impl.this.mDatabase = _db;
                SearchHistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SearchHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = SearchHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SearchHistoryDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step, removing Room's FTS sync triggers so migrations
                // do not fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the table found on disk with the schema this database expects.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap hashMap = new HashMap(12);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and where the column definition came from; only id has a non-zero key
                // position, 1.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("stops", new TableInfo.Column("stops", "TEXT", false, 0, null, 1));
                hashMap.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("keyWord", new TableInfo.Column("keyWord", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                hashMap.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                hashMap.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                hashMap.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                // The empty sets mean no foreign keys and no indices are expected, so a table on
                // disk that has either will not compare equal.
                TableInfo _info = new TableInfo("search_history_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo _existingInfo = TableInfo.read(_db, "search_history_table");
                if (_info.equals(_existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On mismatch the message prints the expected and found table info so the
                // differing column shows up.
                return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.fenvolin.soltaria.model.SearchHistory).\n Expected:\n" + _info + "\n Found:\n" + _existingInfo);
            }
        }, "cc0d8ddc150c4c606a8504e7d2b7b7a6", "09ea39d1ffa7480cc8f0d378d68d8b84")).build());
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete below blocks on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally ends the transaction even if the delete throws, and
            // without setTransactionSuccessful it is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_history_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks only search_history_table, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "search_history_table");
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        SearchHistoryDao _result;
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads from each creating one.
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            _result = this._searchHistoryDao;
        }
        return _result;
    }
}
