/*
 * Holds one process-wide Room database with the HomePoiAddress and CompanyPoiAddress tables and
 * hands out a DAO for each; getDatabase builds it on first use and caches it for every later
 * caller.
 */
package com.fenvolin.soltaria.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.selrifen.dao.CompanyPoiAddressDao
import app.selrifen.dao.HomePoiAddressDao
import com.fenvolin.soltaria.model.CompanyPoiAddress
import com.fenvolin.soltaria.model.HomePoiAddress

@Database(entities = [HomePoiAddress::class, CompanyPoiAddress::class], version = 1, exportSchema = false)
abstract class CommonPoiAddressDatabase : RoomDatabase() {
    abstract fun addressDao(): HomePoiAddressDao
    abstract fun poiDao(): CompanyPoiAddressDao

    companion object {
        /**
         * Volatile makes a write by one thread visible to other threads that read it without
         * taking the lock.
         */
        @Volatile
        private var instance: CommonPoiAddressDatabase? = null
        fun getDatabase(context: Context): CommonPoiAddressDatabase {
            return instance ?: synchronized(this) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one instance.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        //构建一个Room的数据库实例
        fun buildDatabase(context: Context): CommonPoiAddressDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                CommonPoiAddressDatabase::class.java,
                "CommonPoiAddressDatabase.db"
            ).build()
        }
    }
}
