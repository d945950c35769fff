/*
 * Shows one bus stop: a map with a walking route, a header with name, distance and the count of
 * same-named stops, and a bottom sheet listing the lines that serve it. The stop id, name and a
 * JSON list of same-named stops arrive as extras. initViews sets up the list, map and sheet and
 * makes the first stop's coordinates the route end point. initData requests the stop detail and
 * observes the detail, route-ready and collection-update streams. stopId holds the stop currently
 * shown; refresh, collection updates and the change button all reload it, and stationIndex cycles
 * through stationInfoList.
 */
package com.fenvolin.soltaria.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.services.core.LatLonPoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.adapter.BottomSheetBehavior
import com.fenvolin.soltaria.databinding.ActivityStationDetailBinding
import com.fenvolin.soltaria.model.LineInfo
import com.fenvolin.soltaria.model.StationBaseInfo
import com.fenvolin.soltaria.model.StationDetail
import com.fenvolin.soltaria.model.StationInfo
import com.fenvolin.soltaria.viewmodel.StationDetailViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.getWindowHeight
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.soltaria.BR as BindingIds
import app.adapter.StationLineAdapter
import app.solvetro.RouteUtils
import java.lang.reflect.Type

@Route(path = "/bus_live/stopDetail")
class StationDetailActivity :
    BaseDataBindingActivity<ActivityStationDetailBinding, StationDetailViewModel>() {

    @JvmField
    @Autowired(name = "station_id")
    var stationId: String? = null

    @JvmField
    @Autowired(name = "station_name")
    var stationName: String? = null

    /**
     * Filled from the station_info extra, either by ARouter injection or by the JSON decoding in
     * getDataFromIntent.
     */
    @JvmField
    @Autowired(name = "station_info")
    var stationInfoList: List<StationInfo>? = null
    /**
     * Starts as stationId and changes as the user cycles through same-named stops; every later
     * reload uses this value, not stationId.
     */
    var stopId: String? = null
    private var mapView: MapView? = null
    private var lineListView: RecyclerView? = null
    private var lineAdapter: StationLineAdapter? = null
    private var lines: List<LineInfo>? = null

    /**
     * Half the window height, used as the bottom padding when fitting the route, so the route
     * stays above the sheet; a 2000 px window gives 1000f.
     */
    private var sheetHeight = 0F

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetView: View? = null
    private var expanded: Boolean = true
    /**
     * Position in stationInfoList of the stop shown now; 0 matches the first stop used for the end
     * point.
     */
    private var stationIndex = 0

    override fun getDataFromIntent(intent: Intent?) {
        stationId = getStringExtra("station_id", "")
        stationName = getStringExtra("station_name", "")
        val type: Type = object : TypeToken<List<StationInfo>>() {}.type
        // The extra is a JSON array string, so a TypeToken carries the generic List<StationInfo>
        // type into Gson.
        stationInfoList = Gson().fromJson<List<StationInfo>>(getStringExtra("station_info", ""), type)
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun getInitVariableId(): Int {
        return BindingIds.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_station_detail
    }

    override fun initData() {
        // The first detail request runs only when an id arrived; the loading dialog is closed by
        // the detail observer.
        stationId?.let {
            showLoadingDialog()
            mViewModel?.loadStationDetail(it)
        }

        mViewModel?.getStationDetail()?.observe(this, Observer { detail: StationDetail? ->
            dismissLoadingDialog()
            onStationDetailLoaded(detail)
        })

        // A change to line collections elsewhere reloads the current stop, so the list shows the
        // new collection state.
        LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java)
            .observe(this) {
                if (!TextUtils.isEmpty(stopId)) {
                    mViewModel?.loadStationDetail(stopId!!)
                }
            }

        mViewModel?.getRouteReady()?.observe(this, Observer {
            // This reads mapView with !!, so it needs initViews to have assigned it. Padding is 50
            // left, 50 right, getPx(50) top and the sheet height at the bottom.
            mapView!!.map.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    mViewModel?.getWalkOverlay()?.bounds,
                    50, 50, getPx(50), sheetHeight.toInt()
                )
            )
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection runs before the @Autowired fields are read below. stopId is copied right after
        // it, because createLineAdapter needs a non-null stopId.
        ARouter.getInstance().inject(this)
        stopId = stationId
        mBinding.ivBack.setOnClickListener { finish() }
        lineListView = findViewById(R.id.rv_station_line_list)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        lineListView!!.layoutManager = layoutManager

        lineAdapter = createLineAdapter(lineListView!!)
        lineListView?.adapter = lineAdapter
        mBinding.tvStationName.text = stationName
        if (stationInfoList != null && stationInfoList!!.isNotEmpty()) {
            val info = stationInfoList!![0]
            // The first same-named stop is the default walking destination.
            mViewModel?.endPoint =
                LatLonPoint(
                    info.latitude!!.toDouble(),
                    info.longitude!!.toDouble()
                )
            // The change button appears only when there are two or more same-named stops.
            mBinding.llStationChange.visibility = if (stationInfoList!!.size <= 1) View.GONE else View.VISIBLE
        } else {
            mBinding.llStationChange.visibility = View.GONE
        }

        mapView = findViewById(R.id.mapView)
        // MapView needs onCreate with the saved state before its map is used; the other lifecycle
        // calls are forwarded below.
        mapView!!.onCreate(savedInstanceState)
        mViewModel?.initMap(mapView!!.map)
        // Cycles through the stations that share this name
        mBinding.llStationChange.setOnClickListener {
            expanded = !expanded
            if (TextUtils.isEmpty(stopId) || stationInfoList == null || stationInfoList!!
                    .isEmpty()
            ) {
                return@setOnClickListener
            }
            val info: StationInfo
            // Advances the index and wraps around: with 3 stops it goes 0 → 1 → 2 → 0. Each step
            // reloads the detail and requests a new walking route to that stop.
            if (stationInfoList!!.size - 1 > stationIndex) {
                stationIndex++
                stopId = stationInfoList!![stationIndex].stopId
                info = stationInfoList!![stationIndex]
                showLoadingDialog()
                mViewModel?.loadStationDetail(stopId!!)
                mViewModel?.requestWalkRoute(
                    LatLonPoint(
                        info.latitude!!.toDouble(),
                        info.longitude!!.toDouble()
                    )
                )
            } else {
                stationIndex = 0
                stopId = stationInfoList!![stationIndex].stopId
                info = stationInfoList!![stationIndex]
                showLoadingDialog()
                mViewModel?.loadStationDetail(stopId!!)
                mViewModel?.requestWalkRoute(
                    LatLonPoint(
                        info.latitude!!.toDouble(),
                        info.longitude!!.toDouble()
                    )
                )
            }
        }
        mBinding.tvStationRefresh.setOnClickListener {
            if (!TextUtils.isEmpty(stopId)) {
                showLoadingDialog()
                mViewModel?.loadStationDetail(stopId!!)
            }
        }
        initBottomSheet()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    private fun createLineAdapter(parent: ViewGroup): StationLineAdapter {
        // stopId!! needs stopId to be assigned before this call, which initViews does just above.
        val adapter = StationLineAdapter(R.layout.line_info_detail_item, expanded, stopId!!)
        val headerView = createHeaderView(parent)
        adapter.setHeaderView(headerView!!)
        return adapter
    }

    private fun initBottomSheet() {
        // The half-window height, also used as camera padding; the sheet view itself is made as
        // tall as the whole window.
        sheetHeight = getWindowHeight(this) * 1.0f / 2
        bottomSheetView = findViewById(R.id.bottom_sheet)
        bottomSheetView!!.layoutParams.height = getWindowHeight(this)
        bottomSheetBehavior = BottomSheetBehavior.find(bottomSheetView!!)
        bottomSheetBehavior!!.state = 6
        bottomSheetBehavior!!.setPeekState(6)
    }

    private fun createHeaderView(parent: ViewGroup): View? {
        return LayoutInflater.from(this).inflate(
            R.layout.station_detail_header_view, parent, false
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateStationHeader(station: StationBaseInfo?) {
        if (station == null) {
            return
        }
        mBinding.tvStationName.text = station.stationName
        // Distance between the user's last known location and the station
        val distance = RouteUtils.distanceMeters(
            LocationManager.mLongitude,
            LocationManager.mLatitude,
            station.longitude,
            station.latitude
        )
        // Counts every entry in stationInfoList, including the stop being shown.
        mBinding.tvSameStation.text = "${stationInfoList?.size.toString()}个同名站台"
        mBinding.tvDistance.text = "距您  ${RouteUtils.formatDistance(distance)}"
    }

    private fun updateLines(lines: List<LineInfo>?, adapter: StationLineAdapter) {
        // A null or empty line list leaves the adapter showing the previous stop's lines.
        if (lines == null || lines.isEmpty()) {
            return
        }
        adapter.setList(lines)
    }

    private fun onStationDetailLoaded(stationDetail: StationDetail?) {
        if (stationDetail == null) {
            return
        }
        val station = stationDetail.station
        lines = stationDetail.lines
        // This local shadows the field, but both point to the same list from the detail.
        val lines = stationDetail.lines
        updateStationHeader(station)
        // The header is updated before the line list, and both run only when a detail object
        // arrived.
        updateLines(lines, lineAdapter!!)
    }
}
