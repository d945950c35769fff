/*
 * Backs a bus line detail screen by fetching a line's stops and live vehicle positions, choosing a
 * current stop, and decorating each BusStop with arrival and departure data before publishing it
 * through LiveData. loadLineDetail drives the main path: it ranks stops by distance from
 * LocationManager, picks an index, fills the per-order maps through groupBusesByOrder, posts
 * lineDetailLiveData and then chains loadBusRealData for the selected stop. Collections and
 * reminders are kept through the SelriFen DAO. handleRemindToggle, saveSelriFen and
 * refreshStationCollected read stopIndex and the private stations list that loadLineDetail sets,
 * so that load must finish first. Database writes run on new single-thread executors, and reads go
 * through Rx Singles with a scheduler transform.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.fenvolin.soltaria.db.SelriFenDatabase
import com.fenvolin.soltaria.db.HistoryLineDatabase
import com.fenvolin.soltaria.model.BusLine
import com.fenvolin.soltaria.model.SoltaRia
import com.fenvolin.soltaria.model.BusStop
import com.fenvolin.soltaria.model.SelriFen
import com.fenvolin.soltaria.model.ForecastBus
import com.fenvolin.soltaria.model.HistoryLine
import com.fenvolin.soltaria.model.LineDetailResponse
import com.fenvolin.soltaria.model.PlanTime
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil

import app.soltaria.api.BusDataApi
import app.solvetro.RsaHelper
import app.solvetro.StationReminder

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class LineDetailViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val commonApi = ApiClient.instance!!.get(ICommonApi::class)
    private val lineApi = ApiClient.instance!!.get(BusDataApi::class)
    /**
     * Assigned only by loadLineDetail, before its request is sent; refreshStationCollected and
     * handleRemindToggle use it as the DAO line key.
     */
    var lineId: String? = null //线路ID
        private set
    private var currentLine: BusLine? = null
    /**
     * Index into the stations list of the stop the screen treats as current; loadLineDetail sets
     * it, and the reminder and collection methods read the stop at this index.
     */
    var stopIndex = 0
    var currentStopId: String? = null

    /**
     * Holds the same stations list as the response, but is set before the coroutine runs, so
     * stopIndex lookups work before lineDetailLiveData is posted.
     */
    private val stationsLiveData = MutableLiveData<List<BusStop>>()

    /**
     * Maps keyed by station order, emptied and refilled on each loadLineDetail; arrived maps use a
     * bus's own busOrder, leaved maps use busOrder minus one.
     */
    private val arrivedCountByOrder = HashMap<Int, Int>()
    private val leavedCountByOrder = HashMap<Int, Int>()

    private val arrivedBusTypes = HashMap<Int, String>()
    private val leavedBusTypes = HashMap<Int, String>()

    /**
     * Only the presence of a key matters: a key is written, always with true, when the bus whose
     * busId was passed to loadLineDetail is at that order.
     */
    private val arrivedMyBus = HashMap<Int, Boolean>()
    private val leavedMyBus = HashMap<Int, Boolean>()

    private val arrivedBusNos = HashMap<Int, MutableList<String>>()
    private val leavedBusNos = HashMap<Int, MutableList<String>>()

    private val arrivedBuses = HashMap<Int, MutableList<SoltaRia>>()
    private val leavedBuses = HashMap<Int, MutableList<SoltaRia>>()

    /**
     * When not -1, this index wins over both the forceStopId match and the nearest stop in
     * loadLineDetail.
     */
    var forcedStopIndex: Int = -1

    val lineDetailLiveData = MutableLiveData<LineDetailResponse>()
    val collectedLiveData = MutableLiveData<Boolean>()

    val collectedStopLiveData = MutableLiveData<Boolean>()

    val configBlocksLiveData = MutableLiveData<List<ConfigBlock>?>()
    val configBlockLiveData = MutableLiveData<ConfigBlock>()
    val planTimesLiveData = MutableLiveData<List<PlanTime>>()
    val forecastBusesLiveData = MutableLiveData<List<ForecastBus>?>()

    //获取班次列表
    fun loadPlanTimes(lineId: String) {
        // On failure an empty list is published, so observers still receive an update instead of
        // keeping the old schedule.
        val param = BaseRequestParam().addCommonParamWithMap(mapOf("lineCode" to RsaHelper.encrypt(lineId, "")))
        lineApi.getPlanTime(BaseRequestParam().addCommonParamWithMap(param)).compose(NetworkScheduler.compose())
            .subscribeData(this, onSuccess = {
                planTimesLiveData.value = it
            }, onError = { _, msg ->
                planTimesLiveData.value = listOf()
            })
    }

    fun handleRemindToggle() {
        val database = SelriFenDatabase.buildDatabase(mApplication)
        val dao = database.selriFenDao()
        // Needs loadLineDetail to have filled stationsLiveData with stopIndex in range; otherwise
        // this throws.
        val stop = stationsLiveData.value!![stopIndex]
        //"1":该站已收藏，直接设置提醒 "2":收藏线路已满 "3":收藏并设置提醒 "4":提醒线路已达上限
        Single.zip(dao.countLines(""), dao.getLinesByAppKey(""),
            { size, linesSync ->
                val lines = dao.getLinesSync(lineId = lineId, stationId = stop.stopId, appKey = "")
                // The count limit is checked first, so "4" wins even when this stop is already
                // stored.
                if (size < 3) {
                    if (lines.isNotEmpty()) {
                        "1"
                    } else {
                        if (linesSync.size <= 9) {
                            "3"
                        } else {
                            "2"
                        }
                    }
                } else {
                    "4"
                }
            }).compose(NetworkScheduler.composeSingle()).subscribeData(this@LineDetailViewModel,
            onSuccess = {
                when (it) {
                    "1" -> {
                        // "1" means a row already exists, so only its reminder flag is switched
                        // on.
                        if (hasStations()) {
                            addStationRemind(lineDetailLiveData.value?.line?.lineId!!, stop.stopId!!)
                        }
                    }
                    "2" -> {
                        ToastUtil.showShort("收藏线路超过10个，无法设置提醒")
                    }
                    "3" -> {
                        // "3" inserts a new row with remind set; saveSelriFen then calls
                        // addStationRemind on its own.
                        saveSelriFen(lineDetailLiveData.value, true)
                    }
                    "4" -> {
                        ToastUtil.showShort("最多设置三条线路的提醒")
                    }
                }
            })
    }

    /**
     * True only when a response exists with a non-null line and a non-empty stations list; the
     * reminder and collection methods check it before touching stations.
     */
    private fun hasStations(): Boolean {
        return lineDetailLiveData.value != null && lineDetailLiveData.value!!.line != null &&
                lineDetailLiveData.value!!.stations != null && lineDetailLiveData.value!!.stations!!.isNotEmpty()
    }

    //获取线路详情
    fun loadLineDetail(lineId: String, forceStopId: String? = null, busId: String? = null, refresh: Boolean = false) {
        this.lineId = lineId
        val encryptedLineId = RsaHelper.encrypt(lineId, "")
        val param = HashMap(BaseRequestParam().addCommonParamWithMap(mapOf("lineCode" to encryptedLineId)))
        lineApi.getLineDetail(param)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onSuccess = {
                if (it == null) return@subscribeData
                val stations = it.stations!!
                currentLine = it.line
                stationsLiveData.value = stations
                if (stations.isNotEmpty()) {
                    // Start with the first stop and an infinite best distance, so any real
                    // distance replaces it.
                    var nearestStation = stations[0]
                    var nearestDistance: Float = Float.MAX_VALUE
                    // Stays -1 unless some stopId equals forceStopId.
                    var forceStopIndex = -1
                    // The stations are walked in list order inside a coroutine; each step opens
                    // the DAO and queries whether that stop already has a stored row.
                    launch {
                        stations.asFlow().collect { station ->
                            val database = SelriFenDatabase.buildDatabase(mApplication)
                            val dao = database.selriFenDao()
                            station.isRemind = dao.fetchLines(lineId = lineId, stationId = station.stopId, appKey = "").isNotEmpty()
                            val distance = AMapUtils.calculateLineDistance(
                                LatLng(
                                    LocationManager.mLatitude,
                                    LocationManager.mLongitude
                                ), LatLng(station.latitude.toDouble(), station.longitude.toDouble())
                            )
                            // Because the test is <=, a later stop at the same distance replaces
                            // an earlier one.
                            if (distance <= nearestDistance) {
                                nearestDistance = distance
                                nearestStation = station
                            }
                            if (TextUtils.equals(forceStopId, station.stopId)) {
                                forceStopIndex = stations.indexOf(station)
                            }
                        }
                        //最近的
                        nearestStation.isRealyNearest = true
                        //优先使用指定的下标，其次是指定的站点，最后是最近的站点
                        var selectedIndex = if (this@LineDetailViewModel.forcedStopIndex != -1) {
                            this@LineDetailViewModel.forcedStopIndex
                        } else {
                            if (forceStopIndex != -1) forceStopIndex else stations.indexOf(nearestStation)
                        }
                        // Guarantees a usable index before stations[selectedIndex] is read.
                        if (selectedIndex == -1) selectedIndex = 0
                        stopIndex = selectedIndex
                        //当前站点
                        currentStopId = stations[selectedIndex].stopId
                        // These maps are fields reused across reloads; without clearing, counts
                        // and bus lists from an earlier response would add onto the new ones.
                        arrivedCountByOrder.clear()
                        arrivedBusTypes.clear()
                        leavedCountByOrder.clear()
                        leavedBusTypes.clear()
                        arrivedMyBus.clear()
                        leavedMyBus.clear()
                        arrivedBusNos.clear()
                        leavedBusNos.clear()
                        arrivedBuses.clear()
                        leavedBuses.clear()
                        groupBusesByOrder(it.busInfo, busId)
                        val size = stations.size
                        for (index in 0 until size) {
                            val station = stations[index]
                            // Lookups use station.order, not the list index, because
                            // groupBusesByOrder keys everything by order.
                            val arrivedCount = arrivedCountByOrder[station.order] ?: 0
                            val leavedCount = leavedCountByOrder[station.order] ?: 0
                            // Marks a stop only when the followed bus is there; stops without a
                            // map entry get false.
                            station.showArrivedBus = arrivedMyBus[station.order] != null
                            station.showLeavedBus = leavedMyBus[station.order] != null
                            station.busNoList = arrivedBusNos[station.order]
                            station.busNoLeavedList = leavedBusNos[station.order]
                            // Count, type and bus list are only assigned when at least one bus is
                            // at the stop; with zero they are not touched here.
                            if (arrivedCount > 0) {
                                station.arrivedBusNum = arrivedCount
                                station.busTypeArrived = arrivedBusTypes[station.order]
                                station.arrivedBusList = arrivedBuses[station.order]
                            }
                            if (leavedCount > 0) {
                                station.leavedBusNum = leavedCount
                                station.busTypeLeaved = leavedBusTypes[station.order]
                                station.leavedBusList = leavedBuses[station.order]
                            }
                            // Only the selected stop gets isNearest; every other stop gets
                            // isPassed from its index compared with the selected one.
                            if (index == selectedIndex) {
                                station.isNearest = true
                            } else {
                                //根据当前站点，计算已经路过的站点
                                station.isPassed = index >= selectedIndex
                            }
                        }
                        val station = it.stations!![selectedIndex]
                        param["stopNo"] = station.order.toString()
                        param["lineId"] = param["lineCode"].toString()
                        // The decorated response is posted first, then real-time data is requested
                        // with the selected stop's order as stopNo.
                        lineDetailLiveData.value = it
                        loadBusRealData(station.order.toString(), lineId)
                    }
                }
            }, onError = { _, msg ->
                val failMessage = "lineDetail fail $msg"
            })
    }

    /**
     * stopNo is a station order, not a list index; on error null is published so observers can
     * clear the forecast.
     */
    fun loadBusRealData(stopNo: String, lineId: String) {
        val encryptedLineId = RsaHelper.encrypt(lineId, "")
        val param = hashMapOf("stopNo" to stopNo, "lineId" to encryptedLineId)
        lineApi.getStopRealTimeData(BaseRequestParam().addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onSuccess = {
                forecastBusesLiveData.value = it?.lineDetailDto
            }, onError = { _, msg ->
                forecastBusesLiveData.value = (null)
            })
    }

    /**
     * Sorts buses into the arrived or leaved maps by order; a null or empty list leaves every map
     * empty.
     */
    private fun groupBusesByOrder(lineBusInfos: List<SoltaRia>?, busId: String?) {
        if (lineBusInfos == null || lineBusInfos.isEmpty()) return
        for (lineBusInfo in lineBusInfos) {
            // Only arrived == 1 counts as at the stop; any other value is treated as having left.
            if (lineBusInfo.arrived == 1) {
                //进站
                arrivedCountByOrder[lineBusInfo.busOrder] =
                    (arrivedCountByOrder[lineBusInfo.busOrder] ?: 0).plus(1)
                // With several buses at one order, the last bus in the list decides the stored
                // type.
                arrivedBusTypes[lineBusInfo.busOrder] = lineBusInfo.busType!!
                if (!busId.isNullOrEmpty() && busId == lineBusInfo.busId) {
                    arrivedMyBus[lineBusInfo.busOrder] = true
                }
                // The lists are created lazily, so each order's list holds only buses seen at that
                // order.
                if (arrivedBusNos[lineBusInfo.busOrder] == null) {
                    arrivedBusNos[lineBusInfo.busOrder] = ArrayList()
                }
                arrivedBusNos[lineBusInfo.busOrder]?.add(lineBusInfo.busNo!!)
                if (arrivedBuses[lineBusInfo.busOrder] == null) {
                    arrivedBuses[lineBusInfo.busOrder] = mutableListOf(lineBusInfo)
                } else {
                    arrivedBuses[lineBusInfo.busOrder]!!.add(lineBusInfo)
                }
            } else {
                // A bus that has left is filed under the stop it left: busOrder 5 is recorded at
                // key 4, and busOrder 0 is skipped.
                val order = lineBusInfo.busOrder
                if (order != 0) {
                    val key = order - 1
                    // Count and type need key > 0, so busOrder 1 (key 0) adds to the bus numbers
                    // and bus list but not to the count.
                    if (key > 0) {
                        leavedCountByOrder[key] = (leavedCountByOrder[key] ?: 0).plus(1)
                        leavedBusTypes[key] = lineBusInfo.busType!!
                    }
                    if (!busId.isNullOrEmpty() && busId == lineBusInfo.busId) {
                        leavedMyBus[key] = true
                    }
                    if (leavedBusNos[key] == null) {
                        leavedBusNos[key] = ArrayList()
                    }
                    leavedBusNos[key]?.add(lineBusInfo.busNo!!)
                    if (leavedBuses[key] == null) {
                        leavedBuses[key] = mutableListOf(lineBusInfo)
                    } else {
                        leavedBuses[key]!!.add(lineBusInfo)
                    }
                }
            }
        }
    }

    /**
     * Uses postValue, so the result may be delivered from any thread; on error null is posted.
     */
    fun loadConfigBlocks() {
        commonApi.getListByModel(BaseRequestParam().addCommonParamWithMap(mapOf("code" to "MODE54")))
            .compose(NetworkScheduler.compose())
            .subscribeData(this,
                onSuccess = {
                    configBlocksLiveData.postValue(it)
                },
                onError = { code, msg ->
                    configBlocksLiveData.postValue(null)
                })
    }

    /**
     * Switches the stored row's remind value to 1, refreshes the collected flag, restarts
     * StationReminder polling, then flags the matching stop in the loaded list.
     */
    private fun addStationRemind(lineId: String, stationId: String) {
        Executors.newSingleThreadExecutor().execute {
            val database = SelriFenDatabase.buildDatabase(mApplication)
            val dao = database.selriFenDao()
            dao.updateLine(lineId, stationId, 1, "")
            refreshStationCollected()
            StationReminder.getInstance()?.startPolling()
            if (hasStations()) {
                // Stops at the first stop whose stopId matches, so the toast shows at most once.
                for (station in lineDetailLiveData.value?.stations!!) {
                    if (TextUtils.equals(stationId, station.stopId)) {
                        station.isRemind = true
                        ToastUtil.showShort("已设置到站提醒")
                        break
                    }
                }
            }
        }
    }

    //记录浏览过的线路
    fun saveHistoryLine(busLine: BusLine) {
        // Copies the line fields into a HistoryLine stamped with the current time in milliseconds.
        val historyLine = HistoryLine()
        historyLine.appKey = ""
        historyLine.startStation = busLine.startStop
        historyLine.endStation = busLine.endStop
        historyLine.lineId = busLine.lineId!!
        historyLine.lineName = busLine.lineName
        historyLine.price = busLine.price
        historyLine.startTime = busLine.earlyHour
        historyLine.endTime = busLine.lastHour
        historyLine.viewTime = System.currentTimeMillis()
        // Insert runs before trimByAppKey on the same executor, so the new row is present before
        // trimming.
        Executors.newSingleThreadExecutor().execute {
            HistoryLineDatabase.buildDatabase(mApplication)!!.historyLineDao().insert(historyLine)
            HistoryLineDatabase.buildDatabase(mApplication)!!.historyLineDao().trimByAppKey("")
        }
    }


    /**
     * After deleting, checkCollectedStatus re-queries so collectedLiveData and the bus event
     * reflect the removal.
     */
    private fun deleteSelriFen(lineId: String, stationId: String) {
        Executors.newSingleThreadExecutor().execute {
            val database = SelriFenDatabase.buildDatabase(mApplication)
            val dao = database.selriFenDao()
            dao.deleteLines(lineId = lineId, stationId = stationId, appKey = "")
            checkCollectedStatus(lineId, stationId)
        }
    }

    /**
     * Mirrors addStationRemind, but writes remind value 2, which saveSelriFen also uses for a row
     * without a reminder.
     */
    fun cancelStationRemind(lineId: String, stationId: String) {
        Executors.newSingleThreadExecutor().execute {
            val database = SelriFenDatabase.buildDatabase(mApplication)
            val dao = database.selriFenDao()
            dao.updateLine(lineId, stationId, 2, "")
            refreshStationCollected()
            StationReminder.getInstance()?.startPolling()
            if (hasStations()) {
                for (station in lineDetailLiveData.value?.stations!!) {
                    if (TextUtils.equals(stationId, station.stopId)) {
                        station.isRemind = false
                        ToastUtil.showShort("已取消到站提醒")
                        break
                    }
                }
            }
        }
    }

    /**
     * Posts true only for a non-null, non-empty result, and every success also sends
     * LINE_COLLECTION_UPDATE on LiveDataBus so other screens can reload.
     */
    fun checkCollectedStatus(lineId: String?, stationId: String?) {
        val tag = TAG
        val database = SelriFenDatabase.buildDatabase(mApplication)
        val dao = database.selriFenDao()
        dao.getLinesByKeys(lineId, stationId, "")
            .compose(NetworkScheduler.composeSingle())
            .subscribeData(this,
                onSuccess = {
                    collectedLiveData.postValue(it != null && it.isNotEmpty())
                    LiveDataBus.instance.with("LINE_COLLECTION_UPDATE", Boolean::class.java)
                        .postValue(true)
                }, onError = {
                    it.d()
                })
    }


    /**
     * Uses postValue because saveSelriFen calls it from an executor thread.
     */
    private fun checkCollectedStop(lineId: String, stationId: String) {
        val tag = TAG
        val database = SelriFenDatabase.buildDatabase(mApplication)
        val dao = database.selriFenDao()
        dao.fetchLinesRx(lineId = lineId, stationId = stationId, "")
            .compose(NetworkScheduler.composeSingle())
            .subscribeData(this,
                onSuccess = {
                    collectedStopLiveData.postValue(it != null && it.isNotEmpty())
                })
    }

    /**
     * Looks up rows for the given line at currentStopId, the stop chosen by loadLineDetail.
     */
    fun cancelCollection(lineId: String) {
        SelriFenDatabase.buildDatabase(mApplication)
            .selriFenDao()
            .fetchLinesRx(lineId, currentStopId.toString(), "")
            .compose(NetworkScheduler.composeSingle())
            .subscribeData(this,
                onSuccess = {
                    if (it != null && it.size > 0) {
                        ToastUtil.showShort("")
                    } else {
                        // deleteSelriFen runs only when the query found no rows and the line
                        // detail has stations.
                        if (hasStations())
                            deleteSelriFen(lineId, currentStopId!!)
                    }
                }, onError = {
                })
    }

    /**
     * Reads the stop at stopIndex, so loadLineDetail must have filled stationsLiveData; publishes
     * whether a row exists for this line and stop.
     */
    fun refreshStationCollected() {
        val database = SelriFenDatabase.buildDatabase(mApplication)
        val dao = database.selriFenDao()
        dao.fetchLinesRx(lineId = lineId, stationId = stationsLiveData.value!![stopIndex].stopId, appKey = "")
            .compose(NetworkScheduler.composeSingle())
            .subscribeData(this,
                onSuccess = {
                    collectedStopLiveData.setValue(it != null && it.isNotEmpty())
                })
    }


    /**
     * Builds one row from the response's line and the stop at stopIndex; the response must carry a
     * line and stations must be loaded, or the !! checks throw.
     */
    fun saveSelriFen(lineDetailResponse: LineDetailResponse?, remind: Boolean) {
        val selriFen = SelriFen()
        val line = lineDetailResponse?.line!!
        val station = stationsLiveData.value?.get(stopIndex)!!
        selriFen.appKey = ""
        selriFen.collectionStationId = station.stopId!!
        selriFen.collectionStation = station.stopName
        // Both timestamps use the same pattern and Locale.CHINA; they are formatted separately, so
        // they can differ if the clock ticks between them.
        selriFen.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        selriFen.updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        selriFen.endBusStation = line.endStop
        selriFen.latitudeInfo = station.latitude.toString()
        selriFen.lineId = line.lineId!!
        selriFen.lineName = line.lineName
        selriFen.loginAccountId = ""
        selriFen.longitudeInfo = station.longitude.toString()
        selriFen.price = line.price
        // remind is stored as 1 for on and 2 for off, the same values addStationRemind and
        // cancelStationRemind write.
        selriFen.remind = if (remind) 1 else 2
        val listOf = ArrayList<SelriFen>()
        listOf.add(selriFen)
        // The insert runs before the status checks, so those queries see the new row; with remind,
        // addStationRemind also updates the row and refreshes the stop flag.
        Executors.newSingleThreadExecutor().execute {
            val database = SelriFenDatabase.buildDatabase(mApplication)
            val selriFenDao = database.selriFenDao()
            selriFenDao.insertLines(listOf)
            checkCollectedStatus(selriFen.lineId, selriFen.collectionStationId)
            if (remind) {
                addStationRemind(selriFen.lineId, selriFen.collectionStationId)
                checkCollectedStop(selriFen.lineId, selriFen.collectionStationId)
            }
        }
    }

    /**
     * Unlike the other line requests, lineId is sent as given rather than passed through
     * RsaHelper; only the first block is kept, and an empty or null list leaves
     * configBlockLiveData unchanged.
     */
    fun loadConfigBlock(lineId: String) {
        lineApi.getListByModel(BaseRequestParam().addCommonParamWithMap(mapOf("code" to "MODE50", "lineId" to lineId)))
            .compose(NetworkScheduler.compose())
            .subscribeData(this,
                onSuccess = {
                    if (!it.isNullOrEmpty()) {
                        configBlockLiveData.value = it[0]
                    }
                })
    }
}
