/*
 * Drives a bus-route detail screen. loadRoutes takes the shared route result from SolveTroHelper,
 * stores the path at selectedPathIndex and publishes the travel plans through linePlansLiveData.
 * When the map finishes loading, drawRoute clears the map and draws the selected path between the
 * result's start and target positions, then sets overlayShownLiveData. loadRenteVoStations handles
 * each plan step of type 1 that carries bus lines: it resolves the line's real id, fetches the
 * line detail, and records the boarding stop and nearest approaching vehicle in a per-line map
 * published through lineDetailsLiveData. drawRoute needs aMap assigned and a route result loaded
 * by loadRoutes beforehand.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.RouteBusLineItem
import com.fenvolin.soltaria.model.BusLine
import com.fenvolin.soltaria.model.BusLineIdRes
import com.fenvolin.soltaria.model.SoltaRia
import com.fenvolin.soltaria.model.BusStop
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil
import app.soltaria.api.CommonlyAddressApi
import app.solvetro.SolveTroHelper
import app.solvetro.RsaHelper
import app.walkroute.WalkRouteOverlay
import io.reactivex.rxjava3.core.Observable

class RenteVoDetailViewModel(mApplication: Application) : BaseViewModel(mApplication),
    AMap.OnMapLoadedListener {

    /**
     * Copied from SolveTroHelper by loadRoutes; drawRoute reads its start and target positions.
     */
    private var busRouteResult: BusRouteResult? = null

    /**
     * Path at selectedPathIndex in busRouteResult, used by drawRoute when no path is passed in.
     */
    private var selectedPath: BusPath? = null

    /**
     * Must be assigned before drawRoute or onMapLoaded runs, since reading an unset lateinit
     * property throws.
     */
    lateinit var aMap: AMap

    /**
     * Read only by loadRoutes, so set it before calling loadRoutes to pick another path.
     */
    var selectedPathIndex = 0

    private var routeOverlay: WalkRouteOverlay? = null

    val linePlansLiveData = MutableLiveData<ArrayList<RenteVoInfo>?>()
    /**
     * Keyed by bus line id; each value holds realLineId, lineName, stopNo, stopId and, when a
     * vehicle qualifies, soltaRiaData.
     */
    val lineDetailsLiveData = MutableLiveData<Map<String, Map<String, Any>>?>()

    val overlayShownLiveData = MutableLiveData<Boolean?>()

    private var apiService = ApiClient.getInstance()!!.createRetrofit(CommonlyAddressApi::class)

    /**
     * Returns the option whose busLineId equals realLineId, falling back to the first option when
     * realLineId is null or empty or nothing matches; options must not be empty.
     */
    private fun findBusLine(
        options: List<RouteBusLineItem>,
        realLineId: String?
    ): RouteBusLineItem {
        var busLineItem = options[0]
        if (!TextUtils.isEmpty(realLineId)) {
            for (ops in options) {
                if (ops.busLineId == realLineId) {
                    busLineItem = ops
                    break
                }
            }
        }
        return busLineItem
    }


    /**
     * Returns at once when the plan has no steps; each qualifying step gets its own two-request
     * chain registered through addSubscribe.
     */
    fun loadRenteVoStations(renteVoInfo: RenteVoInfo, targetLineId: String) {
        val steps: List<RenteVoInfo.RenteVoStepInfo>? = renteVoInfo.steps
        if (null == steps || steps.isEmpty()) {
            return
        }
        val lineDetailMap: MutableMap<String, Map<String, Any>> = HashMap()
        for (lps in steps) {
            val stepType: Int = lps.stepType
            val options: List<RouteBusLineItem>? = lps.originalData?.busLines
            val stationMap: MutableMap<String, Any> = HashMap()
            if (stepType == 1 && null != options && options.isNotEmpty()) {
                val busLineItem: RouteBusLineItem = findBusLine(options, targetLineId)
                val lineId: String = busLineItem.busLineId
                // The entry is inserted before its requests finish, so a published map can hold
                // entries that are still filling; a repeated line id replaces the earlier entry.
                lineDetailMap[lineId] = stationMap
                val flowable =
                    Observable.just(lineId).flatMap { lineIdPara: String ->
                        val brp: Map<String, Any> = BaseRequestParam().addCommonParamWithMap(
                            mapOf(
                                Pair("amapId", lineIdPara),
                                Pair("cityCode", "0575")
                            )
                        )
                        // The first request converts the route's line id into the backend's real
                        // line id.
                        return@flatMap apiService.getExchangeId(brp)
                    }.flatMap { realLineResponse: ApiResponse<BusLineIdRes> ->
                        val realLineBean: BusLineIdRes? = realLineResponse.data
                        // A missing response body leaves an empty id, which is still stored and
                        // sent to the second request.
                        var realLineIdPara = ""
                        if (null != realLineBean) {
                            realLineIdPara = realLineBean.realLineId ?: ""
                        }
                        stationMap["realLineId"] = realLineIdPara

                        val brp: Map<String, Any> = BaseRequestParam().addCommonParamWithMap(
                            mapOf(
                                Pair(
                                    "lineCode",
                                    RsaHelper.encrypt(realLineIdPara, "")
                                )
                            )
                        )
                        // The second request fetches stations, line info and vehicle positions
                        // using the encrypted real line id.
                        return@flatMap apiService.getLineDetail(brp)
                    }.compose(NetworkScheduler.compose())
                addSubscribe(flowable.subscribeData(onSuccess = { lineDetailResponse ->
                    val stations = lineDetailResponse?.stations
                    if (null == lineDetailResponse || null == stations || stations.isEmpty()) {
                        // With no stations, the map keeps only realLineId and nothing is
                        // published.
                        return@subscribeData
                    }
                    val line: BusLine? = lineDetailResponse.line
                    val lineName: String? = line?.lineName
                    stationMap["lineName"] = lineName!!
                    val departName: String = busLineItem.departureBusStation.busStationName
                    // station whose name overlaps the departure stop, else the first station
                    val stationIndex: Int = stations.indexOfFirst {
                        // Matches in either direction so a name with extra text still matches;
                        // when none matches, indexOfFirst returns -1, which coerceAtLeast turns
                        // into 0, the first station.
                        departName.contains(it.stopName!!) ||
                                it.stopName!!.contains(departName)
                    }.coerceAtLeast(0)
                    val stopStation: BusStop = stations[stationIndex]
                    stationMap["stopNo"] = stopStation.order
                    stationMap["stopId"] = stopStation.stopId!!

                    val buses: MutableList<SoltaRia> = java.util.ArrayList()
                    val allBusInfo: List<SoltaRia> = lineDetailResponse.busInfo!!
                    for (i in allBusInfo.indices) {
                        // Keeps vehicles at or before the boarding stop. Example: stop order 5
                        // with vehicles at 2, 4 and 7 keeps 2 and 4.
                        if (allBusInfo[i].busOrder <= stopStation.order) {
                            buses.add(allBusInfo[i])
                        }
                    }
                    buses.sortWith(SoltaRiaOrderComparator)
                    if (buses.size > 0) {
                        // The comparator sorts by descending order, so the first entry is the
                        // closest vehicle; in the example, the one at order 4.
                        stationMap["soltaRiaData"] = buses[0]
                    }
                    lineDetailsLiveData.value = lineDetailMap
                }
                ) { _, msg -> d(msg.toString()) })
            }
        }
    }

    /**
     * Uses selectedPath when no path is given, and removes everything already on the map before
     * drawing.
     */
    fun drawRoute(busPath: BusPath? = null) {
        val path: BusPath? = busPath ?: selectedPath
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.clear()


        // Throws when either the path or busRouteResult is null.
        routeOverlay =
            WalkRouteOverlay(
                mApplication,
                aMap, path!!, busRouteResult!!.startPos,
                busRouteResult!!.targetPos
            )
        routeOverlay?.drawRoute()
        overlayShownLiveData.value = true
    }


    fun loadRoutes() {

        busRouteResult = SolveTroHelper.routeResult

        if (busRouteResult != null) {
            if (busRouteResult!!.paths != null && busRouteResult!!.paths.size > selectedPathIndex) {
                selectedPath = busRouteResult!!.paths[selectedPathIndex]
            }
        }
        // Without a route result the plan list is reset to null and no plan query runs.
        if (busRouteResult == null) {
            ToastUtil.showShort("")
            linePlansLiveData.value = null
            return
        }

        val busPaths = busRouteResult!!.paths

        // A failed query leaves linePlansLiveData unchanged, because the error callback does
        // nothing.
        SolveTroHelper.queryPlans(
            busPaths,
            { lineList -> linePlansLiveData.value = lineList },
            {
            })

    }

    /**
     * The map-ready callback draws the currently selected path.
     */
    override fun onMapLoaded() {
        drawRoute()
    }

}
