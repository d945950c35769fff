/*
 * Lets the user pick a place by moving the map under a fixed pick marker, and publishes the chosen
 * point of interest to observers through a LiveData. initMap must run first: it stores the map,
 * installs the camera listener, and sets the starting position from a saved pick or from the
 * device location. Each time the camera stops, the view model reverse-geocodes its centre. A
 * successful result starts a POI search around the same point, and the first POI found becomes the
 * selection. searchLatLngPoint is written by the camera callback and read by searchPoisNearby, so
 * the search only works after the camera has stopped at least once.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.MapPickLocationInfo
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.toModel
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.getFormatDistance

class MapLocationPickViewModel(mApplication: Application) : BaseViewModel(mApplication), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Set only in onCameraChangeFinish; reading it before the first camera stop throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchLatLngPoint: LatLonPoint
    /**
     * The one pick marker; null means none has been placed yet, which locateOnMapLoaded checks
     * before placing one.
     */
    private var centerMarker: Marker? = null
    lateinit var mAMap: AMap
    var poiSearch: PoiSearch? = null
    /**
     * Chooses the text from getPickActionLabel; values 1 to 4 have their own text.
     */
    private var pickType = 1
    /**
     * Passed as the category argument of PoiSearch.Query, with categories separated by '|'.
     */
    private val poiCategories: String = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施"
    private val searchKeyword: String = ""
    private val locationInfoLiveData: MutableLiveData<MapPickLocationInfo> = MutableLiveData()
    var selectedPoi: PoiItem? = null
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Replaced by every POI search callback, even when the search failed.
     */
    var pois: List<PoiItem>? = null


    init {
        // Makes this object receive the results of the reverse-geocode queries started by the
        // camera listener.
        geocodeSearch = GeocodeSearch(mApplication)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
    }

    fun initMap(aMap: AMap, pickResult: String?) {
        mAMap = aMap
        aMap.isMyLocationEnabled = true
        // The source ignores its listener, so the map draws no location fix of its own; the
        // transparent style below hides the accuracy circle.
        aMap.setLocationSource(EmptyLocationSource())
        val myLocationStyle = MyLocationStyle().apply {
            strokeColor(Color.argb(0, 0, 0, 0))// 设置圆形的边框颜色
            radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色
        }
        aMap.myLocationStyle = myLocationStyle
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                centerMarker?.hideInfoWindow()
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // For example, when the camera stops at 39.9, 116.4, that point is queried within
                // 3000 m, with coordinates given in the GPS type.
                searchLatLngPoint = LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
                val geocodeQuery = RegeocodeQuery(searchLatLngPoint, 3000f, GeocodeSearch.GPS)
                geocodeSearch!!.getFromLocationAsyn(geocodeQuery)
            }
        })
        if (pickResult.isNullOrEmpty()) {
            locateOnMapLoaded(aMap)
        } else {
            // A non-empty pickResult is read as a PoiItem; if parsing throws, the code falls back
            // to the device location as if no pick was given.
            try {
                (pickResult.toModel(PoiItem::class.java) as PoiItem).run {
                    showPoiMarker(this)
                    updatePickInfo(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                locateOnMapLoaded(aMap)
            }
        }
    }

    /**
     * Waits for the map to load, then places the marker at the cached location at once. The fresh
     * fix only recentres the map if no marker was placed, that is when no cached location existed.
     */
    private fun locateOnMapLoaded(aMap: AMap) {
        aMap.setOnMapLoadedListener {
            showCurrentLocation()
            // 重新定位
            LocationManager.getInstance()?.startLocation {
                locationSuccess {
                    if (centerMarker == null) {
                        showCurrentLocation()
                    }
                }
            }
        }
    }

    /**
     * The distance is a straight line from the last known device position to the POI, formatted
     * and put before the POI snippet. A null POI returns early and keeps the previous selection.
     */
    fun updatePickInfo(poiItem: PoiItem?) {
        if (poiItem == null) {
            return
        }
        selectedPoi = poiItem
        val mLatLng = LatLng(LocationManager.mLatitude, LocationManager.mLongitude)
        val targetLatLng = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
        val distanceVal: Float = AMapUtils.calculateLineDistance(mLatLng, targetLatLng)
        MapPickLocationInfo().also {
            it.tips = "将此处设置为${getPickActionLabel()}："
            it.title = poiItem.title
            it.detail = "${distanceVal.getFormatDistance()} ${poiItem.snippet}"
            it.buttonText = getPickActionLabel()
            locationInfoLiveData.value = it
        }
    }

    /**
     * Does nothing until LocationManager has a position; otherwise adds a marker there and moves
     * the camera to zoom 16.
     */
    fun showCurrentLocation() {
        if (!LocationManager.hasLocation()) {
            return
        }
        val itemLatLng = LatLng(LocationManager.mLatitude, LocationManager.mLongitude)
        centerMarker = mAMap.addMarker(
                MarkerOptions().position(itemLatLng).icon(BitmapDescriptorFactory.fromResource(getPickIconRes())).anchor(0.5f, 0.5f)
        )
        centerMarker?.position = itemLatLng
        centerMarker?.zIndex = 1f

        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(itemLatLng, 16f))
    }


    /**
     * Places the marker and the camera the same way, but at the POI's coordinates. It does not
     * publish the pick, so initMap calls updatePickInfo right after it.
     */
    fun showPoiMarker(poiItem: PoiItem) {
        val itemLatLng = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
        centerMarker = mAMap.addMarker(
                MarkerOptions().position(itemLatLng).icon(BitmapDescriptorFactory.fromResource(getPickIconRes())).anchor(0.5f, 0.5f)
        )
        centerMarker?.position = itemLatLng
        centerMarker?.zIndex = 1f

        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(itemLatLng, 16f))
    }

    fun getPickActionLabel(): String {
        return when (pickType) {
            1 -> "设为起点"
            2 -> "设为终点"
            3 -> "设为常用地点"
            4 -> "到这去"
            else -> "设为起点"
        }
    }

    fun getPickIconRes(): Int {
        return R.drawable.line_plan_icon_pick_location
    }

    /**
     * Gets a fresh fix, then removes the current marker before placing a new one at the device
     * position.
     */
    fun locateAndReset() {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                centerMarker?.remove()
                showCurrentLocation()
            }
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {}

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {}

    /**
     * Code 1000 means success in the map services SDK. An error code, a null query or an empty
     * list all end in the toast below.
     */
    override fun onPoiSearched(poiResult: PoiResult, resultCode: Int) {
        pois = poiResult.getPois() //取得第一页的poiitem数据，页数从数字0开始
        if (resultCode == 1000 && poiResult.getQuery() != null) {// 搜索poi的结果
            if (pois?.isNotEmpty() == true) {
                selectedPoi = pois?.get(0)
                updatePickInfo(selectedPoi)
                val cameraPosition = mAMap.getCameraPosition()
                val target = cameraPosition.target
                // The new marker is placed at the screen pixel of the camera target, not at the
                // POI's coordinates, so the pin stays at the map centre while the POI is attached
                // to it as its object.
                val startPoint = mAMap.projection.toScreenLocation(target)
                centerMarker?.remove()
                centerMarker = mAMap.addMarker(MarkerOptions().title(if (TextUtils.isEmpty(selectedPoi?.title)) "" else selectedPoi?.title)
                        .snippet(if (TextUtils.isEmpty(selectedPoi?.snippet)) "" else selectedPoi?.snippet)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(getPickIconRes())))
                centerMarker?.`object` = selectedPoi
                centerMarker?.setPositionByPixels(startPoint.x, startPoint.y)
                centerMarker?.zIndex = 1f
                return
            }
        }
        ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
    }

    /**
     * Builds a new search on every call: page 0, at most 30 results, inside a 3000 m circle around
     * searchLatLngPoint.
     */
    fun searchPoisNearby() {
        val query: PoiSearch.Query = PoiSearch.Query(searchKeyword, poiCategories)
        query.pageSize = 30 // 设置每页最多返回多少条poiitem
        query.pageNum = 0 //设置查询页码
        poiSearch = PoiSearch(mApplication, query)
        poiSearch!!.setOnPoiSearchListener(this)
        poiSearch!!.setBound(PoiSearch.SearchBound(searchLatLngPoint, 3000))
        poiSearch!!.searchPOIAsyn()
    }

    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
        // On success, the POI search runs only if a formatted address came back; a success without
        // one ends here with no message.
        if (rCode == 1000) {
            if (result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().formatAddress != null) {
                searchPoisNearby()
            }
        } else {
            ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
            val errorMessage = "error code is $rCode"
        }
    }

    // Location source that does nothing; the pick marker is placed by this view model instead
    class EmptyLocationSource : LocationSource {
        /**
         * Ignores the listener, so no location updates are ever pushed to the map.
         */
        override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        }

        override fun deactivate() {
        }
    }

    /**
     * The view observes this to show the label, title, distance and button text of the current
     * pick.
     */
    fun getLocationInfoLiveData(): MutableLiveData<MapPickLocationInfo> {
        return locationInfoLiveData
    }

    /**
     * Call this before a pick is published, because updatePickInfo reads pickType when it builds
     * the label.
     */
    fun setPickType(pickType: Int) {
        this.pickType = pickType
    }
}
