/*
 * Provides one shared Room database holding the TravelHistory and SearchPoiHistory tables, each
 * reached through its own DAO; getDatabase creates it lazily under a lock and returns the cached
 * instance after that.
 */
package com.fenvolin.soltaria.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.selrifen.dao.SearchPoiHistoryDao
import app.selrifen.dao.TravelHistoryDao
import com.fenvolin.soltaria.model.SearchPoiHistory
import com.fenvolin.soltaria.model.TravelHistory

@Database(
    entities = [TravelHistory::class, SearchPoiHistory::class],
    version = 1,
    exportSchema = false
)
abstract class PlanHistoryDatabase : RoomDatabase() {
    abstract fun planDao(): TravelHistoryDao
    abstract fun planHistoryDao(): SearchPoiHistoryDao

    companion object {
        @Volatile
        private var instance: PlanHistoryDatabase? = null
        fun getDatabase(context: Context): PlanHistoryDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        //构建一个Room的数据库实例
        fun buildDatabase(context: Context): PlanHistoryDatabase {
            // Built from the application context, so the instance kept in the companion does not
            // hold on to an Activity or other short-lived context.
            return Room.databaseBuilder(
                context.applicationContext,
                PlanHistoryDatabase::class.java,
                "PlanHistoryDatabase.db"
            ).build()
        }
    }
}
