/*
 * Drives the DAO through insert, trimByAppKey, queryByAppKey and deleteByAppKey. queryByAppKey
 * gives a Single, which is read here with blockingGet.
 */
package com.fenvolin.shaoxing

import androidx.test.core.app.ApplicationProvider
import com.fenvolin.soltaria.db.SearchHistoryDatabase
import com.fenvolin.soltaria.model.SearchHistory
import com.fenvolin.soltaria.model.StationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history's rules: newest first, ten kept per key, keys apart, one row per id. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {
    private val dao = SearchHistoryDatabase.buildDatabase(ApplicationProvider.getApplicationContext()).searchHistoryDao()

    private fun entry(id: String, key: String, time: Long) = SearchHistory().apply {
        this.id = id
        appKey = key
        searchTime = time
        type = SearchHistory.TYPE_STATION
        stops = mutableListOf(StationInfo().apply { stopId = "S-$id" })
    }

    @Test
    fun keepsTheTenNewestOfEachKeyNewestFirst() {
        for (i in 1..12) {
            dao.insert(entry("line$i", "A", i.toLong()))
            dao.trimByAppKey("A")
        }
        dao.insert(entry("other", "B", 100))
        // the same id searched again replaces its row and moves it to the top
        dao.insert(entry("line5", "A", 50))
        dao.trimByAppKey("A")
        val kept = dao.queryByAppKey("A").blockingGet()
        // Trace: twelve inserts, each followed by a trim, leave line3 to line12. line5 inserted
        // again at time 50 replaces its own row, so ten rows remain. line5 leads and the rest
        // follow by time, from 12 down.
        assertEquals(listOf("line5", "line12", "line11", "line10", "line9", "line8", "line7", "line6", "line4", "line3"), kept.map { it.id })
        assertEquals("S-line5", kept[0].stops!![0].stopId)
        dao.deleteByAppKey("A")
        assertEquals(0, dao.queryByAppKey("A").blockingGet().size)
        // Key B's single row survives A's trims and A's delete.
        assertEquals(listOf("other"), dao.queryByAppKey("B").blockingGet().map { it.id })
    }
}
