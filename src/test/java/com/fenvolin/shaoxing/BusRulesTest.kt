package com.fenvolin.shaoxing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.solvetro.BusLineUtils
import app.solvetro.RouteUtils
import app.solvetro.SolveTroHelper
import com.fenvolin.soltaria.db.HistoryLineDatabase
import com.fenvolin.soltaria.db.SelriFenDatabase
import com.fenvolin.soltaria.db.PlanHistoryDatabase
import com.fenvolin.soltaria.model.TravelHistory
import com.fenvolin.soltaria.model.HistoryLine
import com.fenvolin.soltaria.model.LineInfo
import com.fenvolin.soltaria.model.SelriFen
import com.fenvolin.soltaria.model.RenteVoInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The rules the real-time bus and trip screens rest on: what the stores keep, and the arrival and distance texts. */
@RunWith(RobolectricTestRunner::class)
class BusRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun favouritesListTheTenNewestAndRemindersApart() {
        // updateTime increases by one minute per line, so L12 is the newest.
        val dao = SelriFenDatabase.buildDatabase(app).selriFenDao()
        dao.insertLines((1..12).map { i ->
            SelriFen().apply {
                lineId = "L$i"; collectionStationId = "S$i"; appKey = ""; remind = if (i % 4 == 0) 1 else 2
                updateTime = "2026-12-12 10:%02d:00".format(i)
            }
        })
        // A row under another appKey must not show up in any query for "".
        dao.insertLines(listOf(SelriFen().apply { lineId = "X"; collectionStationId = "S"; appKey = "other"; remind = 1 }))
        // Twelve favourites give only the ten newest by updateTime: L12 down to L3.
        assertEquals((12 downTo 3).map { "L$it" }, dao.getLinesByAppKey("").blockingGet().map { it.lineId })
        assertEquals(listOf("L4", "L8", "L12"), dao.getLinesById("").blockingGet().map { it.lineId })
        // countLines counts reminder rows only, not all twelve favourites.
        assertEquals(3, dao.countLines("").blockingGet())
        // turning a reminder off keeps the favourite
        dao.updateLine("L8", "S8", 2, "")
        assertEquals(listOf("L4", "L12"), dao.getLinesById("").blockingGet().map { it.lineId })
        assertEquals(1, dao.getLinesByKeys("L8", "S8", "").blockingGet().size)
        dao.deleteLines("L8", "S8", "")
        assertEquals(0, dao.getLinesByKeys("L8", "S8", "").blockingGet().size)
    }

    @Test
    fun viewedLinesKeepTheTenLastSeen() = Executors.newSingleThreadExecutor().submit {
        // the viewed lines' store answers off the main thread only
        val db = HistoryLineDatabase.buildDatabase(app)!!
        for (i in 1..12) {
            // Each view is an insert followed by a trim, as on the line screen.
            db.historyLineDao().insert(HistoryLine().apply { lineId = "L$i"; appKey = ""; viewTime = i.toLong() })
            db.historyLineDao().trimByAppKey("")
        }
        // viewing a line again brings it back to the newest
        db.historyLineDao().insert(HistoryLine().apply { lineId = "L3"; appKey = ""; viewTime = 13 })
        db.historyLineDao().trimByAppKey("")
        val kept = db.openHelper.readableDatabase.query("SELECT lineId FROM history_line_table ORDER BY viewTime DESC").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("L3") + (12 downTo 4).map { "L$it" }, kept)
    }.get().let {}

    @Test
    fun arrivalAndDistanceTexts() {
        assertEquals("约08:15到站/750米", BusLineUtils.formatStationTip("08:15", 777))
        // A zero distance drops the "/distance" part. A blank or null time drops the "约…到站" part,
        // and both null give an empty string.
        assertEquals("约08:15到站", BusLineUtils.formatStationTip("08:15", 0))
        assertEquals("/1.3公里", BusLineUtils.formatStationTip(" ", 1290))
        assertEquals("/10米", BusLineUtils.formatStationTip(null, 4))
        assertEquals("/12公里", BusLineUtils.formatStationTip(null, 12500))
        assertEquals("", BusLineUtils.formatStationTip(null, null))
        // Below 1000 m the distance is given in metres; from there on in kilometres with one
        // decimal (1702 gives 1.7km).
        assertEquals("850m", RouteUtils.formatDistance(850))
        assertEquals("1.7km", RouteUtils.formatDistance(1702))
        // a hundredth of a degree of latitude is about 1112 m
        assertEquals(1111.9, RouteUtils.distanceMeters(120.58, 30.00, 120.58, 30.01).toDouble(), 1.0)
        // names get 路 once, keeping their order
        val lines = listOf("5", "5路", "", "K1路").map { LineInfo().apply { lineName = it } }
        // "5" gains 路, the repeated "5路" is dropped, the empty name is dropped and "K1路" is kept
        // as it is.
        assertEquals(listOf("5路", "K1路"), BusLineUtils.getLineNames(lines))
        // a change between buses where the first one stops is made at that same stop
        fun bus(from: String, to: String) = RenteVoInfo.RenteVoStepInfo().apply { stepType = 1; depName = from; arrName = to }
        assertEquals("同站换乘", SolveTroHelper.describeTransfer(bus("绍兴站", "城市广场"), bus("城市广场", "沈园")))
    }

    @Test
    fun tripPlanHistoryKeepsTheTenLastQueried() = kotlinx.coroutines.runBlocking {
        val dao = PlanHistoryDatabase.buildDatabase(app).planDao()
        for (i in 1..12) {
            // as a query saves it: the old ones trimmed first, then the new trip added
            dao.deleteOld()
            dao.insert(TravelHistory().apply { startPosition = "A$i"; endPosition = "B$i"; lastQueryTimes = i.toLong() })
        }
        dao.deleteOld()
        assertEquals((12 downTo 3).map { "A$it" }, dao.getAll().map { it.startPosition })
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }
}
