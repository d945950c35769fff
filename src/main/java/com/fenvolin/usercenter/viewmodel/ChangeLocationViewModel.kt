/*
 * Drives a map-based location picker. Once initMap has wired up the map, each time the camera
 * stops its target is reverse-geocoded. A successful lookup starts a nearby POI search around that
 * point, and the first POI found is published through pickLocationInfo and shown as the marker.
 * searchLatLngPoint carries the camera target from the camera listener to searchNearbyPoi.
 * centerMarker is the shared marker that the location, relocation and POI paths add, remove or
 * replace. initMap must run before any other map method because mAMap is lateinit.
 */
package com.fenvolin.usercenter.viewmodel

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
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.getFormatDistance
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.model.MapPickLocationInfo

/**
 * Acts as its own listener for both the reverse-geocode and POI searches, so their results arrive
 * in onRegeocodeSearched and onPoiSearched.
 */
class ChangeLocationViewModel(mApplication: Application) : BaseViewModel(mApplication),
    GeocodeSearch.OnGeocodeSearchListener,
    PoiSearch.OnPoiSearchListener {
    /**
     * Pipe-separated category filter for the nearby search; since the keyword is empty, only this
     * list and the 50 m bound narrow the results.
     */
    private val poiTypes: String = "汽车服务|汽车销售|汽车维修|摩托车服务|" +
            "餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "住宿服务|风景名胜|商务住宅|政府机构及社会团体|" +
            "科教文化服务|交通设施服务|金融保险服务|公司企业|" +
            "道路附属设施|地名地址信息|公共设施|事件活动|" +
            "通行设施"


    /**
     * Set only in onCameraChangeFinish; calling searchNearbyPoi before the first camera stop
     * throws, because this lateinit is still unset.
     */
    lateinit var searchLatLngPoint: LatLonPoint

    /**
     * Shared marker; relocation and POI results remove the previous one before adding a new one.
     */
    private var centerMarker: Marker? = null

    private lateinit var mAMap: AMap

    private var poiSearch: PoiSearch? = null

    /**
     * Overwritten with each POI result, even when the search failed.
     */
    private var poiItems: List<PoiItem>? = null

    private val searchKeyword = ""
    val pickLocationInfo: MutableLiveData<MapPickLocationInfo> = MutableLiveData<MapPickLocationInfo>()

    private var geocodeSearch: GeocodeSearch? = null

    /**
     * Set both by onPoiSearched and by updatePoiInfo; only this class can write it.
     */
    var selectedPoiItem: PoiItem? = null
        private set

    init {
        geocodeSearch = GeocodeSearch(mApplication)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
    }

    fun getMarkerIconRes() = R.drawable.icon_map_positioning


    /**
     * Does nothing until LocationManager has a fix. Otherwise it adds a centre-anchored marker at
     * the last known coordinates with zIndex 1 and moves the camera there at zoom 16.
     */
    private fun addLocationMarker() {
        if (!LocationManager.hasLocation()) return
        val latLng = LatLng(LocationManager.mLatitude, LocationManager.mLongitude)
        val markerOptions = MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(getMarkerIconRes()))
            .anchor(0.5f, 0.5f)
        centerMarker = mAMap.addMarker(markerOptions)
        centerMarker?.apply {
            this.position = latLng
        }
        centerMarker?.zIndex = 1F
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * Asks for page 0 with up to 30 POIs within 50 metres of searchLatLngPoint. A new PoiSearch is
     * built on each call, and the answer arrives asynchronously in onPoiSearched.
     */
    fun searchNearbyPoi() {
        val query = PoiSearch.Query(searchKeyword, poiTypes)
        query.pageSize = 30

        query.pageNum = 0
        poiSearch = PoiSearch(mApplication, query)
        poiSearch!!.setOnPoiSearchListener(this)
        poiSearch!!.setBound(PoiSearch.SearchBound(searchLatLngPoint, 50))
        poiSearch!!.searchPOIAsyn()
    }

    /**
     * The old marker is removed only inside the success callback, so a relocation without a new
     * fix leaves the current marker in place.
     */
    fun relocateAndClearMarker() {
        val locationManager = LocationManager.getInstance()
        locationManager?.run {
            startLocation {
                locationSuccess {
                    centerMarker?.remove()
                    addLocationMarker()
                }
            }
        }
    }


    /**
     * 初始化地图
     */
    fun initMap(aMap: AMap) {
        this.mAMap = aMap

        // The location layer is enabled but fed by EmptyLocationSource, and its accuracy ring is
        // fully transparent.
        aMap.isMyLocationEnabled = true
        aMap.setLocationSource(EmptyLocationSource())
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap.myLocationStyle = myLocationStyle

        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                if (centerMarker != null) {
                    centerMarker!!.hideInfoWindow()
                }
            }

            // Each camera stop starts the chain: reverse-geocode the target within 3000 m as GPS
            // coordinates, then onRegeocodeSearched continues to the POI search.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                val target = cameraPosition.target
                searchLatLngPoint = LatLonPoint(target.latitude, target.longitude)
                val query = RegeocodeQuery(searchLatLngPoint, 3000F, GeocodeSearch.GPS)
                geocodeSearch!!.getFromLocationAsyn(query)
            }
        })
        setupMapLoadedListener(aMap)
    }

    /**
     * After the map loads, a marker goes at any cached location at once; the fresh fix adds one
     * only if that first attempt placed none.
     */
    private fun setupMapLoadedListener(map: AMap) {
        map.setOnMapLoadedListener {
            addLocationMarker()
            LocationManager.getInstance()?.startLocation {
                locationSuccess {
                    if (centerMarker == null) addLocationMarker()
                }
            }
        }
    }


    /**
     * Null input leaves all state unchanged. The distance is a straight line from
     * LocationManager's last coordinates to the POI, formatted by getFormatDistance and joined
     * with the POI snippet by a space.
     */
    fun updatePoiInfo(poiItem: PoiItem?) {
        if (poiItem == null) {
            return
        }
        this.selectedPoiItem = poiItem
        val current = LatLng(
            LocationManager.mLatitude,
            LocationManager.mLongitude
        )
        val distance = AMapUtils.calculateLineDistance(
            current,
            LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
        )

        pickLocationInfo.value = MapPickLocationInfo().apply {
            tips = "将此处设置为" + getDefaultLocationText() + "："
            title = poiItem.title
            detail = distance.getFormatDistance() + " " + poiItem.snippet
            buttonText = getDefaultLocationText()
        }
    }

    /**
     * 1000 is the SDK success code. Any other code, a missing query or an empty list shows a toast
     * and keeps the previous selection and marker.
     */
    override fun onPoiSearched(poiResult: PoiResult, resultCode: Int) {
        this.poiItems = poiResult.pois

        if (resultCode != 1000 || poiResult.query == null || poiItems.isNullOrEmpty()) {
            ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
            return
        }
        this.selectedPoiItem = poiItems!![0]
        updatePoiInfo(selectedPoiItem)
        // The new marker is placed at the screen pixel of the current camera target rather than at
        // the POI's own coordinates.
        val cameraPosition = mAMap.cameraPosition
        val target = cameraPosition.target
        val transPoint = mAMap.projection.toScreenLocation(target)
        centerMarker?.remove()
        val markerOptions = MarkerOptions()
            .title(if (TextUtils.isEmpty(selectedPoiItem?.title)) "" else selectedPoiItem!!.title)
            .snippet(if (TextUtils.isEmpty(selectedPoiItem?.snippet)) "" else selectedPoiItem!!.snippet)
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(getMarkerIconRes()))
        centerMarker = mAMap.addMarker(markerOptions)
        // Stores the selected POI on the marker itself.
        centerMarker?.`object` = selectedPoiItem

        centerMarker?.setPositionByPixels(transPoint.x, transPoint.y)
        centerMarker?.zIndex = 1F
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }


    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
    }

    /**
     * Only a successful lookup with a formatted address leads to the nearby POI search; other
     * results are dropped without feedback.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
        if (rCode == 1000 && result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
            searchNearbyPoi()
        }
    }

    fun getDefaultLocationText() = "设为默认位置"

    /**
     * Its activate and deactivate do nothing, so the map's location layer gets no positions from
     * this source.
     */
    class EmptyLocationSource :
        LocationSource {
        override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        }

        override fun deactivate() {
        }
    }
}
