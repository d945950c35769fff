/*
 * Four Robolectric tests drive the bus screens the way a user would: planning a route to a
 * searched place, adding and managing commonly used addresses, picking the place at the map's
 * centre, and setting home from the place search. Each test opens a screen by route path through
 * SchemeManager or ARouter and takes the activity that starts with next. When a screen is opened
 * for a result, the test builds that activity from the captured intent and returns its result
 * intent to the caller with receiveResult. The private tap helper finds a control by its visible
 * label.
 */
package com.fenvolin.shaoxing

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.soltaria.search.OnTimeBusFragment
import app.soltaria.search.RenteVoFragment
import com.amap.api.services.core.PoiItem
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.soltaria.activity.OnTimeBusActivity
import com.fenvolin.soltaria.activity.PoiSearchActivity
import com.fenvolin.soltaria.activity.RenteVoResultActivity
import com.fenvolin.soltaria.activity.CommonPoiSearchActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.soltaria.activity.MapLocationPickActivity
import com.fenvolin.soltaria.activity.RenteVoDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolin.common.dialog.CustomViewDialog
import com.fenvolin.soltaria.activity.CommonlyAddressActivity
import com.fenvolin.soltaria.activity.CommonlyAddressEditActivity
import com.fenvolin.soltaria.model.CommonlyAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Route planning from the hub's second tab, the device near 城市广场, on the backend stand-in's lines. */
@RunWith(RobolectricTestRunner::class)
class RoutePlanTest {
    /**
     * Used with shadowOf(app).nextStartedActivity to capture intents started from a screen, so the
     * test can build the asked-for activity itself.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // This runs before every test. Host.start comes first, then the version code and the
        // device's place, so screens that read the location see it. The tests expect the place at
        // this position to be named 城市广场.
        Host.start()
        CacheDataUtil.setVersionCode(111)
        Host.placeDevice("30.0042,120.5818,绍兴市")
    }

    @Test
    fun aPlaceSearchedAsTheEndGivesBusPlans() {
        SchemeManager.startCommonJump("/bus_live/realtimeBus")
        val hub = next<OnTimeBusActivity>()
        val onTime = hub.supportFragmentManager.findFragmentByTag("OnTimeBusFragment") as OnTimeBusFragment
        // Switching the pager to its second page puts the RenteVoFragment among the child
        // fragments. single() then fails if there is not exactly one.
        onTime.mBinding.viewpager.currentItem = 1
        val plan = onTime.childFragmentManager.fragments.filterIsInstance<RenteVoFragment>().single()
        // the start is where the device is
        settle { plan.mViewModel?.startLocation?.value != null }
        // Tapping the end field starts a search for a result. The started intent is captured and
        // built into a PoiSearchActivity, so that screen gets the same extras.
        plan.mBinding.etEnd.performClick()
        val asked = shadowOf(app).nextStartedActivity
        val search = Robolectric.buildActivity(PoiSearchActivity::class.java, asked).setup().get()
        search.mBinding.etSearch.setText("沈园")
        settle { (search.mBinding.rvSearchPoi.adapter?.itemCount ?: 0) > 0 }
        tapRow(search.mBinding.rvSearchPoi, 0)
        val picked = shadowOf(search).resultIntent
        assertEquals("沈园", picked.getParcelableExtra<PoiItem>("map_location_pick_result")!!.title)
        // The result goes back with the same request intent, so the hub can match it to its
        // request. The hub receives it, not the fragment.
        shadowOf(hub).receiveResult(asked, Activity.RESULT_OK, picked)
        settle { plan.mViewModel?.endLocation?.value?.title == "沈园" }
        plan.mBinding.tvQuery.performClick()
        val results = next<RenteVoResultActivity>()
        val list = results.findViewById<RecyclerView>(com.fenvolin.soltaria.R.id.rv_plan_list)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // The first strategy's list may hold from one to five plans.
        assertTrue(list.adapter!!.itemCount <= 5)
        // another strategy tab plans again with its mode
        val tabs = results.findViewById<android.widget.LinearLayout>(com.fenvolin.soltaria.R.id.ll_indicator)
        assertEquals(4, tabs.childCount)
        tabs.getChildAt(1).performClick()
        val plans = results.supportFragmentManager.fragments.filterIsInstance<app.soltaria.search.RenteVoResultFragment>().single()
        // Both conditions are checked so that the list is read after the switch to strategy 1, not
        // from the earlier load.
        settle { plans.mViewModel?.planIndex == 1 && (list.adapter?.itemCount ?: 0) > 0 }
        // a plan's steps: walk, ride, walk
        tapRow(list, 0)
        val detail = next<RenteVoDetailActivity>()
        val steps = detail.findViewById<RecyclerView>(com.fenvolin.soltaria.R.id.rv_plan_step_list)
        // At least two steps are required, which covers the walk and ride legs.
        settle { (steps.adapter?.itemCount ?: 0) >= 2 }
        // the ride's line, found through its id, with its live buses
        settle { detail.mViewModel?.lineDetailsLiveData?.value?.isNotEmpty() == true }
    }

    @Test
    fun aCommonlyUsedAddressIsAddedFoundAndDeleted() {
        // The test logs in before opening the address list.
        login("13800138000")
        SchemeManager.startCommonJump("/bus_live/addressList")
        tap(next<CommonlyAddressActivity>().window.decorView, "添加常用地址")
        val edit = next<CommonlyAddressEditActivity>()
        edit.mBinding.etAddress.requestFocus()
        edit.mBinding.etAddress.setText("沈园")
        settle { (edit.mBinding.historyRecyclerView.adapter?.itemCount ?: 0) > 0 }
        tapRow(edit.mBinding.historyRecyclerView, 0)
        edit.mBinding.etRemark.setText("逛园子")
        tap(edit.window.decorView, "完成")
        // The editor finishing after 完成 is taken as the save.
        settle { edit.isFinishing }
        // the device's own position, named after the place it is at
        SchemeManager.startCommonJump("/bus_live/addressList")
        tap(next<CommonlyAddressActivity>().window.decorView, "添加常用地址")
        val here = next<CommonlyAddressEditActivity>()
        tap(here.window.decorView, "当前位置")
        // Tapping 当前位置 fills the address with the place at the device's position, 城市广场.
        settle { here.mBinding.etAddress.text.toString() == "城市广场" }
        here.mBinding.etRemark.setText("上车")
        tap(here.window.decorView, "完成")
        settle { here.isFinishing }
        SchemeManager.startCommonJump("/bus_live/addressList")
        val list = next<CommonlyAddressActivity>()
        val adapter = list.mBinding.addressRecyclerView.adapter as BaseQuickAdapter<*, *>
        settle { adapter.data.size == 2 }
        // The expected order puts the address added second first, so the list shows it above 沈园.
        assertEquals(listOf("城市广场" to "上车", "沈园" to "逛园子"), adapter.data.map { (it as CommonlyAddress).let { a -> a.locationName to a.labelText } })
        // a row's menu pins it, opens it for editing, then deletes it
        fun menu(label: String) {
            settle { list.supportFragmentManager.fragments.none { it is CustomViewDialog && it.isAdded } }
            var operation: android.widget.ImageView? = null
            settle {
                operation = list.mBinding.addressRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(com.fenvolin.soltaria.R.id.iv_operation)
                operation?.run { height > 0 && drawable != null } == true
            }
            operation!!.performClick()
            settle { list.supportFragmentManager.fragments.any { it is CustomViewDialog && it.isAdded } }
            tap(list.supportFragmentManager.fragments.filterIsInstance<CustomViewDialog>().single().mBinding!!.frContainer, label)
        }
        menu("置顶地址")
        // After pinning, row 0 must report isTop.
        settle { (adapter.data.firstOrNull() as CommonlyAddress?)?.isTop() == true }
        menu("编辑")
        // The editor opened by 编辑 shows the name of the row whose menu was used.
        assertEquals((adapter.data[0] as CommonlyAddress).locationName, next<CommonlyAddressEditActivity>().mBinding.etAddress.text.toString())
        menu("删除")
        // Deleting row 0 leaves one address.
        settle { adapter.data.size == 1 }
    }

    /** taps the control that a user sees labelled text: the label laid out on screen, the tap on the view around it that listens */
    private fun tap(root: View, text: String) {
        var view: View? = null
        // singleOrNull gives null when no label or more than one label matches, so the condition
        // stays false until exactly one visible, laid-out TextView carries the text.
        settle { view = views(root).singleOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown && it.height > 0 }; view != null }
        // The helper climbs from the label to the nearest ancestor with a click listener. If none
        // has one, the cast fails at the top of the tree.
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
    }

    @Test
    fun thePointPickedOnTheMapIsItsCentresPlace() {
        ARouter.getInstance().build("/bus_live/mapSelectPoint").withInt("map_location_pick_type", 2).navigation()
        val pick = next<MapLocationPickActivity>()
        // the map centres on the device; the bottom panel offers the place at its centre, its button says what it does
        settle { views(pick.mBinding.clBottom).any { it is android.widget.TextView && it.text.toString() == "城市广场" && it.height > 0 } }
        tap(pick.window.decorView, "设为终点")
        // The picked place comes back under the same extra key that the place search uses.
        assertEquals("城市广场", shadowOf(pick).resultIntent.getParcelableExtra<PoiItem>("map_location_pick_result")!!.title)
    }

    @Test
    fun homeIsSetOnceAndOfferedByThePlaceSearch() {
        ARouter.getInstance().build("/bus_live/PoiSearchActivity").withInt("map_location_pick_type", 2).navigation()
        val search = next<PoiSearchActivity>()
        // Tapping 家 starts CommonPoiSearchActivity for a result, which is captured the same way as
        // in the route test.
        tap(search.window.decorView, "家")
        val asked = shadowOf(app).nextStartedActivity
        val home = Robolectric.buildActivity(CommonPoiSearchActivity::class.java, asked).setup().get()
        home.mBinding.etSearch.setText("绍兴站")
        settle { (home.mBinding.rvSearchPoi.adapter?.itemCount ?: 0) > 0 }
        tapRow(home.mBinding.rvSearchPoi, 0)
        shadowOf(search).receiveResult(asked, Activity.RESULT_OK, shadowOf(home).resultIntent)
        // This is checked right after the result is delivered, with no waiting.
        assertEquals("绍兴站", search.mBinding.tvAddressHomeSet.text.toString())
        // the next place search offers it from the store
        ARouter.getInstance().build("/bus_live/PoiSearchActivity").withInt("map_location_pick_type", 2).navigation()
        val again = next<PoiSearchActivity>()
        // The new search screen has to load the stored home on its own.
        settle { again.mBinding.tvAddressHomeSet.text.toString() == "绍兴站" }
        // no company address is stored yet: its load leaves it unset and reports no failure
        assertNull(search.mViewModel!!.mException.value ?: again.mViewModel!!.mException.value)
    }
}
