/*
 * Keeps a single Room database for the SearchHistory table, created on the first getDatabase call
 * and reused after that, and exposes its DAO.
 */
package com.fenvolin.soltaria.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.selrifen.dao.SearchHistoryDao
import com.fenvolin.soltaria.model.SearchHistory

@Database(entities = [SearchHistory::class], version = 1, exportSchema = false)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var instance: SearchHistoryDatabase? = null

        fun getDatabase(context: Context): SearchHistoryDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        //构建一个Room的数据库实例
        fun buildDatabase(context: Context): SearchHistoryDatabase {
            // allowMainThreadQueries turns off Room's main-thread check, so this DAO's queries may
            // run on the UI thread instead of failing with an IllegalStateException.
            return Room.databaseBuilder(
                context.applicationContext,
                SearchHistoryDatabase::class.java,
                "search_history_table"
            ).allowMainThreadQueries().build()
        }

    }
}
