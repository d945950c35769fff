/*
 * Loads a station's details over the network and, on an AMap map, draws a walking route from the
 * user's position to a station point. initMap sets up the map and a location listener. The first
 * location fix centres the camera, picks the start point and calls requestWalkRoute. RouteSearch
 * then answers through onWalkRouteSearched, which draws the first path with showWalkRoute and sets
 * routeReady to true. getAMap works only after initMap, and getWalkOverlay only after a route has
 * been drawn, because both fields are lateinit.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import android.graphics.Color

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkPath
import com.amap.api.services.route.WalkRouteResult
import com.fenvolin.soltaria.model.StationDetail
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil

import app.soltaria.api.BusDataApi
import app.walkroute.WalkRouteOverlay
import app.solvetro.RsaHelper

class StationDetailViewModel(mApplication: Application) : BaseViewModel(mApplication), AMap.OnMapLoadedListener, RouteSearch.OnRouteSearchListener {
    /**
     * Holds null after a failed load, so observers can tell a failure from no data yet.
     */
    private val stationDetail = MutableLiveData<StationDetail?>()
    private lateinit var mAMap: AMap
    fun getStationDetail(): MutableLiveData<StationDetail?> {
        return stationDetail
    }

    /**
     * The !! throws at construction if ApiClient.instance is null.
     */
    private val mApi: BusDataApi = ApiClient.instance!![BusDataApi::class]

    fun loadStationDetail(stationId: String) {
        // The station id is passed through RsaHelper.encrypt before it is sent as destinationId.
        val destinationId = RsaHelper.encrypt(stationId, "")
        val observable = mApi.getStationDetail(BaseRequestParam().addCommonParamWithMap(mapOf("destinationId" to destinationId))).compose(NetworkScheduler.compose())
        // postValue lets both callbacks run off the main thread; a failure posts null and shows a
        // toast only when the message is non-empty.
        observable.subscribeData(this, {
            stationDetail.postValue(it)
        }, { _: String?, msg: String? ->
            stationDetail.postValue(null)
            if (!msg.isNullOrEmpty()) {
                ToastUtil.showShort(msg)
            }
        })
    }

    private var walkPath: WalkPath? = null
    /**
     * Set to true after each drawn route and never reset here.
     */
    private val routeReady = MutableLiveData<Boolean>()

    fun getRouteReady(): MutableLiveData<Boolean> {
        return this.routeReady
    }

    /**
     * Reading this through getWalkOverlay before showWalkRoute has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWalkOverlay: WalkRouteOverlay

    fun getWalkOverlay(): WalkRouteOverlay {
        return this.mWalkOverlay
    }

    private var startPoint: LatLonPoint? = null;
    /**
     * The caller must set this before the first location fix, or no route is requested;
     * requestWalkRoute overwrites it with its argument.
     */
    var endPoint: LatLonPoint? = null
    private val routeSearch = RouteSearch(mApplication)

    init {
        // This view model receives all RouteSearch callbacks, but only the walking one acts.
        routeSearch.setRouteSearchListener(this)
    }

    fun initMap(aMap: AMap) {
        this.mAMap = aMap;
        var mTrafficEnabled = false

        val myLocationStyle = MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationType(5)
        mAMap.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        mAMap.isMyLocationEnabled = true;// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setTrafficEnabled(mTrafficEnabled);// 设置交通路况显示
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17F));

        mAMap.uiSettings.isScaleControlsEnabled = true
        mAMap.uiSettings.isRotateGesturesEnabled = false
        mAMap.uiSettings.isTiltGesturesEnabled = false
        mAMap.uiSettings.isMyLocationButtonEnabled = false

        // only the first location fix moves the camera and starts the route search
        var inited = false;
        mAMap.setOnMyLocationChangeListener {
            if (!inited && it != null) {
                inited = true;
                // The station is used only if both coordinates are above zero; for example, (0.0,
                // 116.4) fails the test and the camera goes to the device fix.
                if (endPoint != null && (endPoint!!.latitude > 0.0) && (endPoint!!.longitude > 0.0)) {
                    val position = CameraPosition(LatLng(endPoint!!.latitude, endPoint!!.longitude), 17f, 0f, 0f)
                    mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                } else {
                    val position = CameraPosition(LatLng(it!!.latitude, it.longitude), 17f, 0f, 0f)
                    mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                }

                val startPoint = if (LocationManager.useSettingLocation) {
                    // With the setting location in use, the stored location replaces the device
                    // fix, and the !! throws if mLocationInfo is null.
                    LatLonPoint(LocationManager.mLocationInfo?.latitude!!, LocationManager.mLocationInfo?.longitude!!)
                } else {
                    LatLonPoint(it.latitude, it.longitude)
                }
                this.startPoint = startPoint
                requestWalkRoute(endPoint)
            }
        }

        // The callbacks are empty, because the map's location listener above does the work.
        LocationManager.getInstance()?.startLocation(locationCallBack = {
            locationSuccess {}
            locationError { _, _ -> }
        })

    }

    override fun onMapLoaded() {
    }

    fun getAMap(): AMap {
        return this.mAMap
    }

    fun showWalkRoute(busPath: WalkPath? = null) {
        val walkRoute = busPath ?: walkPath
        mAMap.uiSettings.isZoomControlsEnabled = false;
        // Clearing first leaves only the newest route on the map.
        mAMap.clear()// 清理地图上的所有覆盖物
        mWalkOverlay = WalkRouteOverlay(
                mApplication, mAMap, walkRoute!!,
                startPoint!!, endPoint!!);

        mWalkOverlay.drawRoute()
        // Uses setValue, so this must run on the main thread.
        routeReady.value = true
    }

    fun requestWalkRoute(endPoint1: LatLonPoint?) {
        // Does nothing until a start point with latitude above zero exists and the target is
        // non-null; for example, a start latitude of 0.0 skips the search.
        if (startPoint?.latitude != null && startPoint!!.latitude > 0.0 && endPoint1 != null) {
            this.endPoint = endPoint1
            val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
            val query = RouteSearch.WalkRouteQuery(fromAndTo)
            routeSearch.calculateWalkRouteAsyn(query)
        }
    }

    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {
    }

    override fun onDriveRouteSearched(p0: DriveRouteResult?, p1: Int) {
    }

    override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {
        // Only the first path is drawn, and p1 is not examined; a null or empty result leaves the
        // map unchanged.
        if (p0 != null && p0.paths != null && p0.paths.isNotEmpty()) {
            showWalkRoute(p0!!.paths[0])
        }
    }

    override fun onRideRouteSearched(p0: RideRouteResult?, p1: Int) {
    }
}
