/*
 * Drives the real-time bus screens end to end under Robolectric: the hub opened by route, its
 * nearby stations, line search with its history, favourites with arrival reminders, the line
 * detail screen and bus-number search. start() runs first in every test. It resets the app and
 * BackendServer through Host and places the device, so results depend on that position. Screens
 * are reached through the activity that next returns, then down the nested fragment managers from
 * OnTimeBusFragment to TabBusFragment to the page fragment. Asynchronous results are checked
 * inside settle and awaitUntil conditions, and the stores are read back with raw SQL through each
 * database's openHelper.
 */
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
import app.soltaria.search.SearchHistoryFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolin.soltaria.activity.LineCollectActivity
import com.fenvolin.soltaria.activity.NearByStationActivity
import com.fenvolin.soltaria.model.SelriFen
import app.adapter.BusArrivalAdapter
import com.fenvolin.common.dialog.CustomViewDialog
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.soltaria.activity.CarInfoActivity
import com.fenvolin.soltaria.activity.SearchCarNoActivity
import android.app.Notification
import android.app.NotificationManager
import app.soltaria.search.LineCollectionFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.soltaria.db.SelriFenDatabase
import app.adapter.StationLineAdapter
import com.amap.api.maps.MapView
import com.fenvolin.soltaria.activity.StationDetailActivity
import com.fenvolin.soltaria.activity.BusTripSearchActivity
import com.fenvolin.soltaria.activity.LineDetailActivity
import com.fenvolin.soltaria.db.HistoryLineDatabase
import com.fenvolin.soltaria.db.SearchHistoryDatabase
import com.fenvolin.soltaria.model.SearchedLine
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.soltaria.activity.OnTimeBusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The real-time bus hub and its pages, against the backend stand-in, the device near 城市广场. */
@RunWith(RobolectricTestRunner::class)
class BusLiveTest {
    /**
     * Application context used for the database lookups and the notification shadow below.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Order matters here. Host.start comes first because it clears the location property and the
     * stores, then consent is stored, then the device is placed.
     */
    @Before
    fun start() {
        Host.start()
        // 111 is the version code the launcher's agreement stores on confirm, as
        // LauncherActivityTest checks. Setting it here keeps the privacy dialog from blocking the
        // screens.
        CacheDataUtil.setVersionCode(111)
        // This must run after Host.start, which clears the location property. Latitude comes
        // first, and the city name is the optional third field.
        Host.placeDevice("30.0042,120.5818,绍兴市")
    }

    /**
     * Enters the hub through its scheme route, so routing is exercised as well. next returns the
     * activity that jump started.
     */
    private fun openHub(): OnTimeBusActivity {
        SchemeManager.startCommonJump("/bus_live/realtimeBus")
        return next<OnTimeBusActivity>()
    }

    @Test
    fun theHubListsTheStationsNearTheDevice() {
        val hub = openHub()
        // The hub's pages sit two fragment levels deep. single() fails the test if the tab
        // fragment holds none or more than one page of that type.
        val onTime = hub.supportFragmentManager.findFragmentByTag("OnTimeBusFragment") as OnTimeBusFragment
        val tabBus = onTime.childFragmentManager.fragments.filterIsInstance<TabBusFragment>().single()
        val nearby = tabBus.childFragmentManager.fragments.filterIsInstance<NearByStationFragment>().single()
        val list = nearby.mBinding.rvStations
        // The safe cast and the 0 default keep the condition false, rather than throwing, while
        // the adapter is not yet attached or still empty.
        settle { ((list.adapter as? NearStationAdapter)?.data?.size ?: 0) > 0 }
        val stations = (list.adapter as NearStationAdapter).data
        assertEquals("城市广场", stations[0].stationName)
        // the nearest station's lines and the walk to it
        tapRow(list, 0)
        val station = next<StationDetailActivity>()
        val lines = station.findViewById<RecyclerView>(com.fenvolin.soltaria.R.id.rv_station_line_list)
        // Four rows are awaited although only two line names occur, so the next assertion compares
        // sets, which drop repeats and order.
        settle { (lines.adapter as StationLineAdapter).data.size == 4 }
        assertEquals(setOf("2路", "3路"), (lines.adapter as StationLineAdapter).data.map { it.lineName }.toSet())
        // a one-platform station hides the platform switch, not the refresh
        assertTrue(station.mBinding.tvStationRefresh.isShown)
        val map = station.findViewById<MapView>(com.fenvolin.soltaria.R.id.mapView).map
        // containsAll lets other markers be present; only the walk's start and end markers must
        // appear.
        settle { map.mapScreenMarkers.map { it.title }.containsAll(listOf("起点", "终点")) }
    }

    @Test
    fun aLineFoundBySearchOpensItsStationsAndIsRemembered() {
        val hub = openHub()
        hub.findViewById<View>(com.fenvolin.soltaria.R.id.ll_search).performClick()
        val search = next<BusTripSearchActivity>()
        search.mBinding.etSearch.setText("1路")
        val results = search.mBinding.rvSearchHistory
        val adapter = results.adapter as SearchResultAdapter
        // The result list mixes row types. Rows of type 4 or 7 are the ones whose data is a
        // SearchedLine, and the first such row is tapped.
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
        // the hub's history page shows the line searched
        val onTime = hub.supportFragmentManager.findFragmentByTag("OnTimeBusFragment") as OnTimeBusFragment
        val tabBus = onTime.childFragmentManager.fragments.filterIsInstance<TabBusFragment>().single()
        val history = tabBus.childFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().single()
        // Exactly one row is expected: the 1路 search made earlier in this test.
        settle { (history.mBinding.rvList.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 1 }
        // cleared from the search screen's history: the rows go from both lists, only the empty view is left
        search.mBinding.etSearch.setText("")
        // With an empty query the list shows history rows again, among them a type-9 row whose tap
        // opens the CommonAlertDialog that confirms the clear.
        awaitUntil { adapter.data.any { it.itemType == 9 } }
        tapRow(results, adapter.data.indexOfFirst { it.itemType == 9 })
        awaitUntil { search.supportFragmentManager.fragments.any { it is CommonAlertDialog } }
        search.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().single().mBinding!!.tvPositive.performClick()
        // Checking childCount == 1 alongside empty data tells a layout that has caught up apart
        // from data that is merely cleared.
        settle { results.childCount == 1 && adapter.data.isEmpty() }
        settle { history.mBinding.rvList.childCount == 1 && (history.mBinding.rvList.adapter as BaseQuickAdapter<*, *>).data.isEmpty() }
    }

    /**
     * Flattens each favourite into lineName@station:remind, such as 1路@绍兴银泰城:2, so one list
     * comparison covers three columns. generateSequence stops at the first null, so an empty table
     * gives an empty list.
     */
    private fun collected(): List<String> =
        SelriFenDatabase.getDatabase(app).openHelper.readableDatabase
            .query("SELECT lineName || '@' || collectionStation || ':' || remind FROM collected_line_table").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }

    @Test
    fun aCollectedLineRemindsAsItsBusComesNear() {
        login("13800138000")
        // A lead of 2 matches the bus two stops away in the expected text 1路离绍兴银泰城还有2站.
        CacheDataUtil.setRemindAhead(2)
        val hub = openHub()
        val onTime = hub.supportFragmentManager.findFragmentByTag("OnTimeBusFragment") as OnTimeBusFragment
        val tabBus = onTime.childFragmentManager.fragments.filterIsInstance<TabBusFragment>().single()
        val favourites = tabBus.childFragmentManager.fragments.filterIsInstance<LineCollectionFragment>().single()
        // Host.start sets latitude to 0, so a non-zero value means a position has arrived. The
        // line screen needs it to pick the stop nearest the device.
        settle { LocationManager.mLatitude != 0.0 }
        // Opens line L001 by its ARouter path, passing line_id.
        ARouter.getInstance().build("/bus_live/lineDetail").withString("line_id", "L001").navigation()
        val detail = next<LineDetailActivity>()
        // the stop nearest to the device is the current one
        awaitUntil { detail.mBinding.tvCurrentStop.text.toString() == "绍兴银泰城" }
        detail.mBinding.llCollect.performClick()
        // Collecting stores the line with remind 2. The reminder click below turns it to 1, the
        // value that BusRulesTest's reminder query selects.
        awaitUntil { collected() == listOf("1路@绍兴银泰城:2") }
        detail.mBinding.llRemind.performClick()
        awaitUntil { collected() == listOf("1路@绍兴银泰城:1") }
        // the reminder polls the favourites' live data: the bus at 绍兴站 is two stops away
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each check advances the main looper by 50 ms, so work the reminder posts to the main
        // thread can run and reach NotificationManager.
        awaitUntil(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); notifications.allNotifications.isNotEmpty() }
        assertEquals("1路离绍兴银泰城还有2站", notifications.allNotifications[0].extras.getString(Notification.EXTRA_TEXT))
        // the hub's favourites page lists it
        settle { (favourites.mBinding.rvCollected.adapter?.itemCount ?: 0) == 1 }
        // tapping 已收藏 takes the line out again
        detail.mBinding.llCollect.performClick()
        // This is the same button as the collect click. A second click on a collected line removes
        // its row.
        settle { collected().isEmpty() }
    }

    /**
     * A fixed 360x640 dp xhdpi screen gives the stop list a known size, so the row the test taps
     * gets laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theLineScreenShowsItsTimetableComingBusesAndOtherDirection() {
        openHub()
        settle { LocationManager.mLatitude != 0.0 }
        ARouter.getInstance().build("/bus_live/lineDetail").withString("line_id", "L001").navigation()
        val detail = next<LineDetailActivity>()
        // Both texts must match at once: the current stop, and the bus two stops before it.
        awaitUntil { detail.mBinding.tvCurrentStop.text.toString() == "绍兴银泰城" && detail.mBinding.tvFirstDistance.text.toString() == "2站后" }
        // the stops are laid out, and a tap on one makes it the current stop, one stop after the bus
        val stops = detail.mBinding.rvList
        // Waits until every attached row has a height, so position 2 has a view holder.
        // findViewHolderForAdapterPosition would otherwise return null and the !! would fail.
        settle { stops.childCount > 0 && (0 until stops.childCount).all { stops.getChildAt(it).height > 0 } }
        stops.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(com.fenvolin.soltaria.R.id.ll_station).performClick()
        awaitUntil { detail.mBinding.tvCurrentStop.text.toString() == "绍兴市人民医院" && detail.mBinding.tvFirstDistance.text.toString() == "1站后" }
        // departures every 8 minutes from 06:00 to 21:30
        awaitUntil { detail.mViewModel?.planTimesLiveData?.value?.size == 117 }
        detail.mBinding.clPlanTime.performClick()
        awaitUntil { detail.supportFragmentManager.fragments.any { it is CustomViewDialog } }
        val timetable = detail.supportFragmentManager.fragments.filterIsInstance<CustomViewDialog>().single()
        // The dialog's list must hold every departure the view model loaded.
        assertEquals(117, timetable.mBinding!!.frContainer.findViewById<RecyclerView>(com.fenvolin.soltaria.R.id.rv_plan_time).adapter!!.itemCount)
        // the buses coming to the current stop, nearest first
        awaitUntil { detail.mBinding.llMoreCars.visibility == View.VISIBLE }
        detail.mBinding.llMoreCars.performClick()
        val cars = next<CarInfoActivity>()
        // Exactly one bus, 浙D·B1234, is expected on its way to the current stop.
        assertEquals(listOf("浙D·B1234"), (cars.mBinding.rvBusList.adapter as BusArrivalAdapter).data.map { it.busNo })
        // the other direction
        detail.mBinding.llSwitch.performClick()
        awaitUntil { detail.mBinding.tvArriveName.text.toString() == "绍兴北站" }
    }

    @Test
    fun aBusFoundByItsNumberOpensItsLine() {
        // Opens the bus-number search by its scheme route, without going through the hub.
        SchemeManager.startCommonJump("/bus_live/SearchCarNoActivity")
        val search = next<SearchCarNoActivity>()
        search.mBinding.etSearch.setText("B22")
        val list = search.mBinding.rvList
        // B22 is expected to match three rows; tapping the first opens the line that bus runs on.
        awaitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        tapRow(list, 0)
        val detail = next<LineDetailActivity>()
        awaitUntil { detail.mBinding.tvLineName.text.toString() == "2路" }
    }

    @Test
    fun theStationAndFavouriteListsOpenFromTheirRoutes() {
        SchemeManager.startCommonJump("/bus_live/NearByStationActivity")
        val nearby = next<NearByStationActivity>()
        settle { ((nearby.mBinding.rvStations.adapter as NearStationAdapter).data.firstOrNull())?.stationName == "城市广场" }
        // Written straight to the favourites store, so the favourites route is checked apart from
        // the collect button. remind 2 keeps it out of the reminder query.
        SelriFenDatabase.getDatabase(app).selriFenDao().insertLines(listOf(SelriFen().apply {
            lineId = "L003"; lineName = "2路"; appKey = ""; collectionStationId = "S10"; collectionStation = "城市广场"; remind = 2
        }))
        SchemeManager.startCommonJump("/bus_live/collection")
        val favourites = next<LineCollectActivity>()
        // The list is read through the view model's rvm adapter and must hold just the line
        // inserted above.
        settle { favourites.mViewModel?.rvm?.adapter?.data?.map { it.lineName } == listOf("2路") }
    }
}
