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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Route planning from the hub's second tab, the device near 城市广场, on the backend stand-in's lines. */
@RunWith(RobolectricTestRunner::class)
class RoutePlanTest {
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

    private fun settle(condition: () -> Boolean) = awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); condition() }

    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aPlaceSearchedAsTheEndGivesBusPlans() {
        SchemeManager.startCommonJump("/bus_live/realtimeBus")
        val hub = next<OnTimeBusActivity>()
        val onTime = hub.supportFragmentManager.findFragmentByTag("OnTimeBusFragment") as OnTimeBusFragment
        onTime.mBinding.viewpager.currentItem = 1
        val plan = onTime.childFragmentManager.fragments.filterIsInstance<RenteVoFragment>().single()
        // the start is where the device is
        settle { plan.mViewModel?.startLocation?.value != null }
        plan.mBinding.etEnd.performClick()
        val asked = shadowOf(app).nextStartedActivity
        val search = Robolectric.buildActivity(PoiSearchActivity::class.java, asked).setup().get()
        search.mBinding.etSearch.setText("沈园")
        settle { (search.mBinding.rvSearchPoi.adapter?.itemCount ?: 0) > 0 }
        tapRow(search.mBinding.rvSearchPoi, 0)
        val picked = shadowOf(search).resultIntent
        assertEquals("沈园", picked.getParcelableExtra<PoiItem>("map_location_pick_result")!!.title)
        shadowOf(hub).receiveResult(asked, Activity.RESULT_OK, picked)
        settle { plan.mViewModel?.endLocation?.value?.title == "沈园" }
        plan.mBinding.tvQuery.performClick()
        val results = next<RenteVoResultActivity>()
        val list = results.findViewById<RecyclerView>(com.fenvolin.soltaria.R.id.rv_plan_list)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(list.adapter!!.itemCount <= 5)
    }
}
