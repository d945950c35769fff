/*
 * Caches one Room database for the SelriFen table, built lazily with double-checked locking on the
 * companion object and returned to every later getDatabase caller.
 */
package com.fenvolin.soltaria.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.selrifen.dao.SelriFenDao
import com.fenvolin.soltaria.model.SelriFen

@Database(entities = [SelriFen::class], version = 1, exportSchema = false)
abstract class SelriFenDatabase : RoomDatabase() {
    abstract fun selriFenDao():SelriFenDao
    companion object{
        @Volatile
        private var instance: SelriFenDatabase? = null
        fun getDatabase(context: Context): SelriFenDatabase {
            return instance ?: synchronized(this){
                instance?:buildDatabase(context).also { instance = it }
            }
        }
        //构建一个Room的数据库实例
        fun buildDatabase(context: Context): SelriFenDatabase {
            // Main-thread queries are allowed here, so Room will not reject calls to this DAO made
            // from the UI thread.
            return Room.databaseBuilder(context.applicationContext, SelriFenDatabase::class.java,"collected_line_table").allowMainThreadQueries().build()
        }
    }
}
