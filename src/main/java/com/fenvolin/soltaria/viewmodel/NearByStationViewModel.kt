/*
 * Fetches bus stations near a coordinate and turns each one into a NearStationData carrying its
 * line names and its first stop. It sorts them nearest first and publishes the list through
 * nearbyStations. loadNearbyByLocation gets the device position first and hands it to
 * loadNearbyStations, which calls the API and then buildStationList. A null value in
 * nearbyStations means an empty result, a request error or a location failure, with no way to tell
 * them apart.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.soltaria.api.BusDataApi
import app.solvetro.BusLineUtils
import com.fenvolin.soltaria.model.NearByStation
import com.fenvolin.soltaria.model.NearStationData
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.ToastUtil

class NearByStationViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    val mApi = ApiClient.instance!!.get(BusDataApi::class)
    private val nearbyStations = MutableLiveData<List<NearStationData>>()

    fun getNearbyStations(): MutableLiveData<List<NearStationData>> {
        return nearbyStations
    }

    fun loadNearbyStations(latitude: Double, longitude: Double) {
        val observable = mApi.getNearByStations(BaseRequestParam().addCommonParamWithMap(mapOf(
            "latitude" to latitude,
            "longitude" to longitude))).compose(NetworkScheduler.compose())
        subscribeData(observable, this, success = {
            if (it == null || it.isEmpty()) {
                // An empty response is published as null, not as an empty list, so observers
                // handle it the same way as an error.
                nearbyStations.value = null
            } else {
                nearbyStations.value = buildStationList(it)
            }
        }, error = { errorCode, msg ->
            nearbyStations.value = null
        })
    }

    // Orders stations by distance, nearest first
    object NearestStationComparator : Comparator<NearStationData> {
        override fun compare(n1: NearStationData, n2: NearStationData): Int {
            // Sorts in ascending order: for distances 120 and 80 this returns 40, so the station
            // at 80 comes first.
            return n1.distance - n2.distance
        }
    }

    fun buildStationList(nearStation: List<NearByStation>): ArrayList<NearStationData> {
        val list = ArrayList<NearStationData>()
        nearStation.forEach {
            val lineList = it.lineList
            // lineList must not be null here, because the !! throws and the whole build stops.
            val lines = BusLineUtils.getLineNames(lineList!!)
            val data = NearStationData()
            data.lineList = it.lineList
            data.lines = lines
            val stationList = it.stationList
            // Only the first stop supplies the distance, id and position. A station with no stops
            // keeps NearStationData's defaults, and the sort uses that default distance.
            if (!stationList.isNullOrEmpty()) {
                data.distance = stationList[0].distance
                data.distanceText = stationList[0].distanceText
                data.stationId = stationList[0].stopId
                // A coordinate string that can't be parsed becomes null instead of throwing.
                data.lat = stationList[0].latitude?.toDoubleOrNull()
                data.long = stationList[0].longitude?.toDoubleOrNull()
            }
            data.stationName = it.stationName
            data.stationList = it.stationList
            list.add(data)
        }
        list.sortWith(NearestStationComparator)
        return list
    }

    fun loadNearbyByLocation() {
        // If getInstance returns null, no request is made and nearbyStations is not updated.
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                // A null location on success publishes nothing, so observers keep their previous
                // value.
                if (it != null) {
                    loadNearbyStations(it.latitude, it.longitude)
                }
            }
            locationError { errorCode, errorMsg ->
                ToastUtil.showShort("未获取到您的位置，请检查是否开启定位权限哦")
                nearbyStations.value = null
            }
        }
    }
}
