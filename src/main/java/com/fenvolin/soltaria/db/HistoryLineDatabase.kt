/*
 * Lazily creates and caches a single Room database for the HistoryLine table, stored under the
 * file name given to the builder, and exposes its DAO.
 */
package com.fenvolin.soltaria.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.selrifen.dao.HistoryLineDao
import com.fenvolin.soltaria.model.HistoryLine

@Database(entities = [HistoryLine::class], version = 1, exportSchema = false)
abstract class HistoryLineDatabase:RoomDatabase() {
    abstract fun historyLineDao(): HistoryLineDao
    companion object {
        @Volatile
        private var instance: HistoryLineDatabase? = null

        fun buildDatabase(context: Context): HistoryLineDatabase? {
            // The outer check skips the lock once the instance exists, and the inner check stops a
            // thread that was waiting on the lock from building a second database.
            if (instance == null) {
                synchronized(HistoryLineDatabase::class.java) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            HistoryLineDatabase::class.java,
                            "history_line_table"
                        ).build()
                    }
                }
            }
            return instance
        }
    }
}
