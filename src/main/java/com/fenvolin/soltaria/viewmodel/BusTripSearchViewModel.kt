/*
 * Runs bus line and station searches against the network API and records chosen results in a local
 * search-history database. Search results reach the UI through searchResultLiveData and stored
 * history through historyLiveData. Every history write or clear posts true on the
 * SEARCH_HISTORY_UPDATE bus channel so that listeners can reload. Database calls run on the IO
 * scheduler and deliver on the main thread, and each subscription is passed to addSubscribe.
 * saveLineHistory, saveStationHistory and updateSearchTime all end in insertHistory.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.soltaria.api.BusDataApi

import com.fenvolin.soltaria.db.SearchHistoryDatabase
import com.fenvolin.soltaria.model.SearchHistory
import com.fenvolin.soltaria.model.SearchResponse
import com.fenvolin.soltaria.model.SearchedLine
import com.fenvolin.soltaria.model.SearchedStation
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class BusTripSearchViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    val searchResultLiveData = MutableLiveData<SearchResponse?>()
    val historyLiveData = MutableLiveData<List<SearchHistory>?>()
    /**
     * Created once per ViewModel; the !! throws at construction if ApiClient.getInstance() returns
     * null.
     */
    private val mApi: BusDataApi = ApiClient.getInstance()
        ?.createRetrofit(BusDataApi::class.java)!!
    /**
     * Holds a new SearchResponse with only the line and station lists of the latest result, or
     * null after a failed search, while lastResponse keeps the raw result.
     */
    var currentResponse: SearchResponse? = null
    private var lastResponse: SearchResponse? = null

    /**
     * Bumps an existing entry by stamping the current time and writing it again through
     * insertHistory.
     */
    fun updateSearchTime(history: SearchHistory) {
        history.searchTime = System.currentTimeMillis()
        insertHistory(history)
    }

    fun clearLastResponse() {
        lastResponse = null
    }

    fun clearSearchHistory() {
        addSubscribe(Single.fromCallable {
            val db = SearchHistoryDatabase.getDatabase(mApplication)
            db.searchHistoryDao().deleteByAppKey("<APP_KEY>")
            LiveDataBus.getInstance().with("SEARCH_HISTORY_UPDATE", Boolean::class.java).postValue(true)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())
    }

    fun insertHistory(history: SearchHistory) {
        addSubscribe(Single.fromCallable {
            SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao().insert(history)
            // Trimming after the insert means the new row is already present when the trim runs.
            SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao().trimByAppKey("<APP_KEY>")
            // postValue, not setValue, because this block runs on an IO thread.
            LiveDataBus.getInstance().with("SEARCH_HISTORY_UPDATE", Boolean::class.java).postValue(true)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())
    }

    fun saveLineHistory(line: SearchedLine) {
        val history = SearchHistory()
        // Type 1 marks line entries and type 2 marks station entries; lineId!! throws if the line
        // has no id.
        history.type = 1
        history.appKey = "<APP_KEY>"
        history.desc = String.format("%s - %s", line.startStation, line.endStation)
        history.startTime = line.startTime
        history.endTime = line.endTime
        history.id = line.lineId!!
        history.keyWord = line.lineNum
        history.title = line.lineNum
        history.searchTime = System.currentTimeMillis()
        insertHistory(history)
    }

    fun saveStationHistory(searchedStation: SearchedStation) {
        // Stations with a null or empty stops list are not saved, and the entry id is the first
        // stop's id.
        if(searchedStation.stops!=null&&searchedStation.stops!!.isNotEmpty()){
            val history = SearchHistory()
            history.type = 2
            history.appKey = "<APP_KEY>"
            history.desc = ""
            history.id = searchedStation.stops!![0].stopId.toString()
            history.keyWord = searchedStation.stationName
            history.title = searchedStation.stationName
            history.stops = searchedStation.stops
            history.searchTime = System.currentTimeMillis()
            insertHistory(history)
        }
    }

    fun loadSearchHistory() {
        val observer = object : DisposableSingleObserver<List<SearchHistory>>() {
            override fun onSuccess(t: List<SearchHistory>) {
                historyLiveData.setValue(t)
            }

            override fun onError(e: Throwable) {
                // Errors publish null rather than an empty list.
                historyLiveData.setValue(null)
            }
        }
        val db = SearchHistoryDatabase.getDatabase(mApplication)
        val disposable = db.searchHistoryDao().queryByAppKey("<APP_KEY>")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
        addSubscribe(disposable)
    }

    fun search(keyWord: String) {
        val param: MutableMap<String, String> = HashMap()
        param["keyword"] = keyWord
        param["cityCode"] = "330600"
        val call = mApi.searchBusData(BaseRequestParam().addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
        // On success the raw result goes to lastResponse and a fresh copy is published, so a null
        // result yields a response whose two lists are both null. On failure code and msg are
        // ignored and null is published.
        subscribeData(call, this, { result: SearchResponse? ->
            lastResponse = result
            currentResponse = SearchResponse()
            currentResponse!!.searchedLineList = lastResponse?.searchedLineList
            currentResponse!!.searchedStationList = lastResponse?.searchedStationList
            searchResultLiveData?.setValue(currentResponse)
        }, { code: String?, msg: String? ->
            currentResponse = null
            searchResultLiveData?.setValue(currentResponse)
        })
    }
}
