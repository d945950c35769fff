/*
 * Shows the forecast buses of one line relative to a chosen stop. ARouter supplies the extras: the
 * bus and stop lists as JSON strings, a BusLine object, and the index of the current stop.
 * initViews injects these, builds the list, parses both JSON strings into typed lists, fills the
 * line name, end stop and current stop name, and then loads the buses into the adapter.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityCarInfoBinding
import com.fenvolin.soltaria.model.BusLine
import com.fenvolin.soltaria.model.BusStop
import com.fenvolin.soltaria.model.ForecastBus
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.widget.SpaceItemDecoration
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import app.adapter.BusArrivalAdapter

/**
 * 显示车辆信息
 *
 */
@Route(path = "/bus_live/CarInfoActivity")
class CarInfoActivity : BaseDataBindingActivity<ActivityCarInfoBinding, BaseViewModel>() {
    @JvmField
    @Autowired(name = "bus_list")
    var busListJson: String? = null

    @JvmField
    @Autowired(name = "line_info")
    var busLine: BusLine? = null

    @JvmField
    @Autowired(name = "station_info")
    var stationInfoJson: String? = null

    /**
     * Zero-based position in busStops; it picks the stop name shown and, plus one, becomes the
     * adapter's nearest order.
     */
    @JvmField
    @Autowired(name = "current_info")
    var currentIndex: Int = -1
    var busStops: List<BusStop>? = null
    var forecastBuses: List<ForecastBus>? = null
    var busAdapter: BusArrivalAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_car_info
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "选中车辆"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before any field above is read; until then they hold their defaults.
        ARouter.getInstance().inject(this)
        setupBusList()
        // The TypeToken carries the generic list type, so Gson builds BusStop and ForecastBus
        // elements instead of plain maps.
        val stopType = object : TypeToken<List<BusStop?>?>() {}.type
        busStops = JsonUtils.fromJson<List<BusStop>>(stationInfoJson, stopType)
        val busType = object : TypeToken<List<ForecastBus?>?>() {}.type
        forecastBuses = JsonUtils.fromJson<List<ForecastBus>>(busListJson, busType)
        val currentStop = busStops!![currentIndex!!]
        mBinding.tvLineName!!.setText(busLine?.lineName)
        mBinding.tvLineDirection!!.setText(busLine?.endStop)
        mBinding.tvStationName!!.setText(currentStop.stopName)
        refreshBusList()
    }

    private fun setupBusList() {
        busAdapter = BusArrivalAdapter(R.layout.item_bus_info)
        mBinding.rvBusList!!.setAdapter(busAdapter)
        mBinding.rvBusList!!.setLayoutManager(LinearLayoutManager(this))
        mBinding.rvBusList!!.addItemDecoration(SpaceItemDecoration(getPx(12)))
    }

    private fun refreshBusList() {
        // The nearest order is set before the list, so rows bind with it; for example,
        // currentIndex 2 gives order 3.
        busAdapter?.setNearestOrder(currentIndex!! + 1)
        busAdapter?.setList(forecastBuses)
    }
}
