/*
 * Backs a bus-trip planning screen. It keeps the start and end points, saved home and company
 * places, place-search results and trip plans in LiveData that the view observes. A location fix,
 * a user pick or a swap sets the endpoints. searchBusRoute then asks RouteSearch for bus routes,
 * and onBusRouteSearched saves the query to history and passes the paths to
 * SolveTroHelper.queryPlans, whose answer fills planResults. Keyword searches go through PoiSearch
 * and return in onPoiSearched. An empty keyword loads stored history instead, and database work
 * runs inside launch blocks.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.fenvolin.soltaria.db.CommonPoiAddressDatabase
import com.fenvolin.soltaria.db.PlanHistoryDatabase
import com.fenvolin.soltaria.model.CompanyPoiAddress
import com.fenvolin.soltaria.model.HomePoiAddress
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.soltaria.model.RenteVoStrategy
import com.fenvolin.soltaria.model.PoiListModel
import com.fenvolin.soltaria.model.SearchPoiHistory
import com.fenvolin.soltaria.model.TravelHistory
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.d
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.utils.ToastUtil
import app.solvetro.SolveTroHelper

class RenteVoViewModel(mApplication: Application) : BaseViewModel(mApplication), PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * Last bus result exactly as the callback delivered it, null or empty included;
     * openRouteDetail checks it before navigating.
     */
    private var routeResult: BusRouteResult? = null
    var poiResults = MutableLiveData<PoiListModel>()
    var startLocation = MutableLiveData<PoiItem?>()
    var endLocation = MutableLiveData<PoiItem?>()
    var homePoi = MutableLiveData<PoiItem?>()
    var companyPoi = MutableLiveData<PoiItem?>()
    var travelHistoryList: MutableLiveData<List<TravelHistory>?>? = MutableLiveData<List<TravelHistory>?>()
    val planResults = MutableLiveData<ArrayList<RenteVoInfo>?>()
    private var selectedPoi: PoiItem? = null
    private var routeSearch: RouteSearch
    lateinit var strategyList: List<RenteVoStrategy>
    var planIndex = 0

    /**
     * strategyList is assigned first, so the lateinit list is ready before anything else runs. The
     * listener is registered on the single RouteSearch, so every route callback comes back to this
     * object.
     */
    init {
        initStrategies()
        routeSearch = RouteSearch(mApplication)
        routeSearch.setRouteSearchListener(this)
    }

    /**
     * Type 1 sets the start and 2 sets the end; any other value is ignored. Passing null is
     * accepted and makes searchBusRoute return early until that endpoint is filled again.
     */
    fun setLocationByType(poiItem: PoiItem?, type: Int) {
        when (type) {
            1 -> startLocation.value = poiItem
            2 -> endLocation.value = poiItem
        }
    }

    /**
     * Forwards the mode unchanged; only bus routes are requested here.
     */
    fun searchRoute(searchMode: Int) {
        searchBusRoute(searchMode)
    }

    fun searchBusRoute(searchMode: Int = 0) {
        // Both endpoints are required. The early return happens before the loading dialog is
        // shown, so nothing needs dismissing.
        if (startLocation.value == null || endLocation.value == null) {
            return
        }
        val fromAndTo = RouteSearch.FromAndTo(
            LatLonPoint(
                startLocation.value!!.latLonPoint.latitude,
                startLocation.value!!.latLonPoint.longitude
            ), LatLonPoint(
                endLocation.value!!.latLonPoint.latitude,
                endLocation.value!!.latLonPoint.longitude
            )
        )
        // "0575" is the city code of the search area
        val query = RouteSearch.BusRouteQuery(fromAndTo, searchMode, "0575", 1)
        // The dialog shown here is dismissed on every branch of onBusRouteSearched.
        showLoadingDialog()
        routeSearch.calculateBusRouteAsyn(query)
    }

    /**
     * Opens the detail screen only when the last result has at least one path. The whole result
     * goes through SolveTroHelper.routeResult, because the route extras carry only the index and
     * the two titles.
     */
    fun openRouteDetail(position: Int) {
        routeResult?.run {
            if (this.paths != null && this.paths.isNotEmpty()) {
                SolveTroHelper.routeResult = routeResult
                ARouter.getInstance().build("/bus_live/routeDetail").withInt("current_plan_index", position)
                    .withString("depart_name", startLocation.value!!.title)
                    .withString("arrive_name", endLocation.value!!.title).navigation()
            }
        }
    }


    /**
     * Maps title to address and snippet to addressName. The insert runs in a coroutine, so the
     * caller does not wait for it.
     */
    fun addCompanyPoiAddress(item: PoiItem) {
        val companyPoiAddress = CompanyPoiAddress()
        companyPoiAddress.address = item.title
        companyPoiAddress.addressName = item.snippet
        companyPoiAddress.lat = item.latLonPoint.latitude
        companyPoiAddress.lng = item.latLonPoint.longitude
        launch {
            CommonPoiAddressDatabase.getDatabase(mApplication).poiDao().insertAddress(companyPoiAddress)
        }
    }


    /**
     * Same mapping as the company address, but it is written through addressDao.
     */
    fun addHomePoiAddress(item: PoiItem) {
        val homePoiAddress = HomePoiAddress()
        homePoiAddress.address = item.title
        homePoiAddress.addressName = item.snippet
        homePoiAddress.lat = item.latLonPoint.latitude
        homePoiAddress.lng = item.latLonPoint.longitude
        launch {
            CommonPoiAddressDatabase.getDatabase(mApplication).addressDao().insertAddress(homePoiAddress)
        }
    }

    fun addPoiHistory(item: PoiItem) {
        val searchPoiHistory = SearchPoiHistory()
        searchPoiHistory.address = item.title
        searchPoiHistory.addressName = item.snippet
        searchPoiHistory.lat = item.latLonPoint.latitude
        searchPoiHistory.lng = item.latLonPoint.longitude
        // Stores the save time in epoch milliseconds.
        searchPoiHistory.lastQueryTimes = System.currentTimeMillis()
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planHistoryDao().insertHistory(searchPoiHistory)
        }
    }

    fun clearHistory() {
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planDao().deleteAll()
            // Cleared only after the delete in the same coroutine has finished, so observers never
            // see the list emptied while rows remain.
            travelHistoryList?.value = null
        }
    }

    fun clearPoiHistory() {
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planHistoryDao().clearHistory()
            // Emits a model with null data so the list view empties.
            poiResults.value = PoiListModel(data = null)
        }
    }

    private fun initStrategies() {
        // Each entry pairs a label with an integer code; the list order is the order in which they
        // appear.
        strategyList = listOf(
            RenteVoStrategy("最快", 0),
            RenteVoStrategy("步行少", 3),
            RenteVoStrategy("换乘少", 2),
            RenteVoStrategy("费用少", 1)
        )
    }

    fun getCompanyPorFromDb() {
        launch {
            // Builds a PoiItem with an empty id from the stored latitude, longitude, address and
            // addressName.
            val poiAddresses = CommonPoiAddressDatabase.getDatabase(mApplication).poiDao().getHomeAddresses()
            if (poiAddresses != null) {
                // Only the first stored row is used; an empty list leaves companyPoi unset.
                val poiAddress = poiAddresses.firstOrNull()
                if (poiAddress != null) {
                    companyPoi.value = PoiItem(
                        "",
                        LatLonPoint(poiAddress.lat, poiAddress.lng),
                        poiAddress.address,
                        poiAddress.addressName
                    )
                }
            }
        }
    }

    /**
     * With defaultStart true, the fix becomes the start point (and selectedPoi); otherwise it
     * becomes the end point. Each successful fix calls searchBusRoute, which returns early until
     * the other endpoint is also set.
     */
    fun startLocation(defaultStart: Boolean = true) {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                if (defaultStart) {
                    selectedPoi = PoiItem(
                        null,
                        LatLonPoint(it!!.latitude, it.longitude),
                        it.aoiName,
                        it.address
                    )
                    // A separate PoiItem instance is built, so startLocation and selectedPoi do
                    // not share an object.
                    startLocation.value = PoiItem(
                        null,
                        LatLonPoint(it.latitude, it.longitude),
                        it.aoiName,
                        it.address
                    )
                } else {
                    endLocation.value = PoiItem(
                        null,
                        LatLonPoint(it!!.latitude, it.longitude),
                        it.aoiName,
                        it.address
                    )
                }
                searchBusRoute()
            }
            // Dismisses any dialog a search may have shown and logs the failure detail.
            locationError { _, detail ->
                dismissLoadingDialog()
                detail?.d()
            }
        }
    }

    fun getHomePoiFromDb() {
        launch {
            // Mirrors the company lookup, but it reads addressDao and fills homePoi.
            val poiAddresses = CommonPoiAddressDatabase.getDatabase(mApplication).addressDao().getHomeAddresses()
            if (poiAddresses != null) {
                val poiAddress = poiAddresses.firstOrNull()
                if (poiAddress != null) {
                    homePoi.value = PoiItem(
                        "",
                        LatLonPoint(poiAddress.lat, poiAddress.lng),
                        poiAddress.address,
                        poiAddress.addressName
                    )
                }
            }
        }
    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, errorCode: Int) {
        // Stored before the check, so after a failed search openRouteDetail finds null or no paths
        // and does nothing.
        routeResult = busRouteResult
        // errorCode is not read; success means a non-empty path list. The query is saved before
        // the plans are fetched, so history is kept even if queryPlans fails.
        if (busRouteResult?.paths != null && busRouteResult.paths.size > 0) {
            saveQueryData()
            SolveTroHelper.queryPlans(busRouteResult.paths, success = {
                dismissLoadingDialog()
                planResults.value = it
            }, error = {
                dismissLoadingDialog()
                planResults.value = null
            })
        } else {
            dismissLoadingDialog()
            planResults.value = null
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // Only code 1000 takes the success branch. Any other code shows a toast and leaves
        // poiResults unchanged.
        if (rCode == 1000) {
            val pois = poiResult!!.pois
            poiResults.value = PoiListModel(isHistory = false, data = pois)
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }

    fun getPoiHistory() {
        launch {
            val history = PlanHistoryDatabase.getDatabase(mApplication).planHistoryDao().getHistory()
            // Converts stored rows to PoiItems with empty ids and flags the model as history. A
            // null history gives null data.
            val poiList = history?.map {
                PoiItem(
                    "", LatLonPoint(it.lat, it.lng),
                    it.address, it.addressName
                )
            }
            poiResults.value = PoiListModel(isHistory = true, data = poiList)
        }
    }

    fun getSearchHistory() {
        launch {
            // postValue queues the update for the main thread instead of setting it directly.
            travelHistoryList?.postValue(PlanHistoryDatabase.getDatabase(mApplication).planDao().getAll())
        }
    }


    fun searchPoi(keyWord: String) {
        // An empty keyword shows saved history instead of searching.
        if (keyWord.isEmpty()) {
            getPoiHistory()
            return
        }
        // Asks for the first page of 20 results in the named city. A new PoiSearch is made for
        // each call, and its result arrives in onPoiSearched.
        val query = PoiSearch.Query(keyWord, "", "绍兴")
        query.pageSize = 20
        query.pageNum = 1
        val poiSearch = PoiSearch(mApplication, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {
    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, errorCode: Int) {
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
    }

    /**
     * Swaps through a temporary value, which fires two LiveData updates. It does not start a new
     * route search.
     */
    fun swapLocations() {
        val tempLocation = startLocation.value
        startLocation.value = endLocation.value
        endLocation.value = tempLocation
    }


    /**
     * 查询记录保存
     */

    fun saveQueryData() {
        // Saves nothing unless both endpoints exist.
        if (startLocation.value == null || endLocation.value == null) {
            return
        }
        val travelHistory = TravelHistory()
        // A missing or empty title is stored as a fixed label, so a point from a location fix
        // still gets a name.
        travelHistory.startPosition =
            if (startLocation.value!!.title.isNullOrEmpty()) "我的位置" else startLocation.value!!.title
        travelHistory.startLat = startLocation.value!!.latLonPoint.latitude
        travelHistory.startLng = startLocation.value!!.latLonPoint.longitude
        travelHistory.endPosition =
            if (endLocation.value!!.title.isNullOrEmpty()) "我的位置" else endLocation.value!!.title
        travelHistory.endLat = endLocation.value!!.latLonPoint.latitude
        travelHistory.endLng = endLocation.value!!.latLonPoint.longitude
        travelHistory.lastQueryTimes = System.currentTimeMillis()
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planDao().apply {
                // Runs deleteOld before inserting the new row, inside the same coroutine, so the
                // two steps happen in that order.
                deleteOld()
                insert(travelHistory)
            }
        }
    }
}
