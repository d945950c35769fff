package com.fenvolin.shaoxing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.adapter.NearStationAdapter
import app.soltaria.search.NearByStationFragment
import app.soltaria.search.OnTimeBusFragment
import app.soltaria.search.TabBusFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SearchResultAdapter
import com.fenvolin.soltaria.activity.BusTripSearchActivity
import com.fenvolin.soltaria.activity.LineDetailActivity
import com.fenvolin.soltaria.db.HistoryLineDatabase
import com.fenvolin.soltaria.db.SearchHistoryDatabase
import com.fenvolin.soltaria.model.SearchedLine
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.soltaria.activity.OnTimeBusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The real-time bus hub and its pages, against the backend stand-in, the device near 城市广场. */
@RunWith(RobolectricTestRunner::class)
class BusLiveTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        Host.start()
        CacheDataUtil.setVersionCode(111)
        System.setProperty("shaoxing.location", "30.0042,120.5818,绍兴市")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stop() {
        System.clearProperty("shaoxing.location")
    }

    private fun openHub(): OnTimeBusActivity {
        SchemeManager.startCommonJump("/bus_live/realtimeBus")
        return next<OnTimeBusActivity>()
    }

    @Test
    fun theHubListsTheStationsNearTheDevice() {
        val hub = openHub()
        val onTime = hub.supportFragmentManager.findFragmentByTag("OnTimeBusFragment") as OnTimeBusFragment
        val tabBus = onTime.childFragmentManager.fragments.filterIsInstance<TabBusFragment>().single()
        val nearby = tabBus.childFragmentManager.fragments.filterIsInstance<NearByStationFragment>().single()
        val list = nearby.mBinding.rvStations
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); ((list.adapter as? NearStationAdapter)?.data?.size ?: 0) > 0 }
        val stations = (list.adapter as NearStationAdapter).data
        assertEquals("城市广场", stations[0].stationName)
    }

    /** the RecyclerView laid out, and the row at position tapped */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aLineFoundBySearchOpensItsStationsAndIsRemembered() {
        val hub = openHub()
        hub.findViewById<View>(com.fenvolin.soltaria.R.id.ll_search).performClick()
        val search = next<BusTripSearchActivity>()
        search.mBinding.etSearch.setText("1路")
        val results = search.mBinding.rvSearchHistory
        val adapter = results.adapter as SearchResultAdapter
        awaitUntil { adapter.data.any { it.itemType == 4 || it.itemType == 7 } }
        val line = adapter.data.indexOfFirst { it.itemType == 4 || it.itemType == 7 }
        assertEquals("1路", (adapter.data[line].data as SearchedLine).lineNum)
        tapRow(results, line)
        val detail = next<LineDetailActivity>()
        awaitUntil { detail.mBinding.rvList.adapter?.itemCount == 6 }
        assertEquals("1路", detail.mBinding.tvLineName.text.toString())
        // the viewed line and the search are kept
        val viewed = HistoryLineDatabase.buildDatabase(app)!!.openHelper.readableDatabase
        awaitUntil { viewed.query("SELECT lineName FROM history_line_table").use { it.moveToFirst() && it.getString(0) == "1路" } }
        val searched = SearchHistoryDatabase.getDatabase(app).openHelper.readableDatabase
        awaitUntil { searched.query("SELECT keyWord FROM search_history_table").use { it.moveToFirst() && it.getString(0) == "1路" } }
    }
}
