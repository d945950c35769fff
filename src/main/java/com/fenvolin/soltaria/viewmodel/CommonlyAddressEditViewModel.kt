/*
 * Backs the screen for adding or editing a saved address: a place comes from an AMap keyword POI
 * search, from the local search history, or from the device's current location, and is held in
 * pickedPoi. Search results and history both go out through poiListLiveData, where the first
 * PoiListModel argument is true only for history rows. Picking a result stores it and also writes
 * it into the history database. saveAddress then either builds a new address from pickedPoi and
 * labelText or takes an existing one, stamps the shared request fields onto it and sends it to the
 * add or update endpoint.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import app.soltaria.api.CommonlyAddressApi
import com.fenvolin.soltaria.db.PlanHistoryDatabase
import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.soltaria.model.PoiListModel
import com.fenvolin.soltaria.model.SearchPoiHistory
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil

class CommonlyAddressEditViewModel(mApplication: Application) : BaseViewModel(mApplication),
    PoiSearch.OnPoiSearchListener {

    /**
     * Built once per view model; the !! makes construction throw if ApiClient.getInstance()
     * returns null.
     */
    private val mApi: CommonlyAddressApi = ApiClient.getInstance()!!.createRetrofit(CommonlyAddressApi::class)

    val poiListLiveData = MutableLiveData<PoiListModel>()
    val locationNameData = MutableLiveData<String>()

    /**
     * Set by pickPoi or locateCurrent; saveAddress dereferences it with !!, so creating a new
     * address before either has run throws.
     */
    var pickedPoi: PoiItem? = null
    /**
     * Only copied into newly created addresses; an edited address keeps whatever label the passed
     * object already has.
     */
    var labelText: String? = null

    /**
     * Mutates the given object in place; user id, token and mobile are written only when logged
     * in, otherwise they keep their prior values, and a missing push token becomes an empty
     * string.
     */
    fun fillCommonParams(commonlyAddress: CommonlyAddress) {
        //通用参数
        commonlyAddress.xiaomaAppId = "YOUR_APP_ID"
        commonlyAddress.appKey = "YOUR_APP_KEY"
        commonlyAddress.timeRequest = System.currentTimeMillis()
        commonlyAddress.versionName = "1.1.1"
        commonlyAddress.versionCode = "111"
        commonlyAddress.phoneVersion = CacheDataUtil.getPhoneVersion()
        commonlyAddress.phoneModel = CacheDataUtil.getPhoneModel()
        commonlyAddress.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        commonlyAddress.deviceType = 1
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            commonlyAddress.userId = loginInfo?.userId
            commonlyAddress.token = loginInfo?.token
            commonlyAddress.mobile = loginInfo?.mobile
        }
        commonlyAddress.pushToken = CacheDataUtil.getPushToken() ?: ""
        commonlyAddress.deviceId = CacheDataUtil.getDeviceID()
    }

    /**
     * A null argument means create from pickedPoi; a non-null one is sent to the update endpoint
     * with its own fields unchanged apart from the common parameters.
     */
    fun saveAddress(commonlyAddress: CommonlyAddress?, block: () -> Unit) {
        if (commonlyAddress == null) {
            val address = CommonlyAddress()
            address.locationName = pickedPoi!!.title
            address.locationDetail = pickedPoi!!.snippet
            // Coordinates are sent as strings, e.g. latitude 30.0 becomes "30.0".
            address.latitudeInfo = pickedPoi!!.latLonPoint.latitude.toString()
            address.longitudeInfo = pickedPoi!!.latLonPoint.longitude.toString()
            address.cityName = pickedPoi!!.cityName
            address.cityCode = pickedPoi!!.cityCode
            address.labelText = labelText
            fillCommonParams(address)
            val observable = mApi.saveCommonlyAddress(address).compose(NetworkScheduler.compose())
            subscribeData(
                observable, this,
                AddSuccessCallback(block)
            )
        } else {
            fillCommonParams(commonlyAddress)
            val observable = mApi.updateCommonlyAddress(commonlyAddress).compose(NetworkScheduler.compose())
            subscribeData(
                observable, this,
                UpdateSuccessCallback(block)
            )
        }
    }

    /**
     * Shows the toast first, then runs the caller's block; the result value is ignored.
     */
    private class AddSuccessCallback(private val block: () -> Unit) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            ToastUtil.showShort("已添加常用地址")
            block()
        }
    }

    private class UpdateSuccessCallback(private val block: () -> Unit) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            ToastUtil.showShort("已修改常用地址")
            block()
        }
    }

    /**
     * The insert runs inside launch, so pickPoi returns before the row is stored; lastQueryTimes
     * records when the POI was picked.
     */
    private fun addPoiHistory(item: PoiItem) {
        val history = SearchPoiHistory().apply {
            address = item.title
            addressName = item.snippet
            lat = item.latLonPoint.latitude
            lng = item.latLonPoint.longitude
            lastQueryTimes = System.currentTimeMillis()
        }
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planHistoryDao().insertHistory(history)
        }
    }

    fun clearPoiHistory() {
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planHistoryDao().clearHistory()
            // Posts a non-history model with a null list so observers empty the list once the
            // table is cleared.
            poiListLiveData.value = PoiListModel(false, null)
        }
    }

    fun locateCurrent() {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                // The located point becomes a PoiItem with a null id and the AOI name as both
                // title and snippet, so a save stores that name as locationName and
                // locationDetail, and cityName and cityCode stay unfilled.
                pickedPoi = PoiItem(null, LatLonPoint(it!!.latitude, it.longitude), it.aoiName, it.aoiName)
                locationNameData.value = it.aoiName
            }
            locationError(LocationErrorLogger)
        }
    }

    /**
     * Only a non-null message is logged; the error code is ignored, and pickedPoi and
     * locationNameData are left unchanged.
     */
    private object LocationErrorLogger : (Int, String?) -> Unit {
        override fun invoke(code: Int, message: String?) {
            message?.d()
        }
    }

    fun getPoiHistory() {
        launch {
            val res = PlanHistoryDatabase.getDatabase(mApplication).planHistoryDao().getHistory()
            // Rows become PoiItems with an empty id, so a history entry can be picked like a
            // search result; a null query result gives a null list.
            poiListLiveData.value = PoiListModel(true, res?.map {
                PoiItem("", LatLonPoint(it.lat, it.lng), it.address, it.addressName)
            })
        }
    }

    fun pickPoi(item: PoiItem) {
        pickedPoi = item
        addPoiHistory(item)
    }

    /**
     * An empty keyword shows the history instead of searching; otherwise the first page of up to
     * 20 results is requested, limited to the city 绍兴, and arrives later in onPoiSearched because
     * this view model is the listener.
     */
    fun searchPoi(keyWord: String) {
        if (keyWord.isEmpty()) {
            getPoiHistory()
            return
        }
        val query = PoiSearch.Query(keyWord, "", "绍兴")
        query.pageSize = 20
        query.pageNum = 1
        val search = PoiSearch(mApplication, query)
        search.setOnPoiSearchListener(this)
        search.searchPOIAsyn()
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        //1000 表示搜索成功
        if (rCode == 1000) {
            // On success the page's POIs replace the list as non-history data; any other code
            // keeps the current list and only shows a toast.
            poiListLiveData.value = PoiListModel(false, poiResult!!.pois)
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }
}
