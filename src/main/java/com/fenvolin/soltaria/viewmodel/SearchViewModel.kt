/*
 * Keeps the search history for one app key in a local database and exposes it through
 * searchHistories. Database work runs on the io scheduler, and results are delivered on the main
 * thread. Each write also posts true on the SEARCH_HISTORY_UPDATE channel of LiveDataBus, so
 * listeners can reload, for example by calling loadSearchHistory. recordSearch is the entry point:
 * it timestamps an entry and then saves it.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.soltaria.api.BusDataApi
import com.fenvolin.soltaria.db.SearchHistoryDatabase
import com.fenvolin.soltaria.model.SearchCarModel
import com.fenvolin.soltaria.model.SearchHistory
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.network.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val api = ApiClient.instance?.createRetrofit(BusDataApi::class.java)!!
    private val searchHistories = MutableLiveData<List<SearchHistory>>()
    val searchCarNos = MutableLiveData<List<SearchCarModel>>()
    val suggestionsList = MutableLiveData<List<String>>()

    fun getSearchHistories(): MutableLiveData<List<SearchHistory>> {
        return searchHistories
    }

    fun loadSearchHistory() {
        // Every subscription here is handed to addSubscribe, the base class hook for these
        // disposables.
        addSubscribe(SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao().queryByAppKey("<APP_KEY>")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<SearchHistory>>() {
                override fun onSuccess(t: List<SearchHistory>) {
                    searchHistories.value = t
                }

                override fun onError(e: Throwable) {
                    // A failed query publishes null, not an empty list.
                    searchHistories.value = null
                }
            })
        )
    }

    fun saveSearchHistory(history: SearchHistory) {
        addSubscribe(Single.fromCallable {
            SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao().insert(history)
            // The trim runs after the insert, so the new entry is counted when the stored history
            // is trimmed.
            SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao().trimByAppKey("<APP_KEY>")
            // postValue is used because this code runs on an io thread, where setValue can't be
            // called.
            LiveDataBus.instance.with("SEARCH_HISTORY_UPDATE", Boolean::class.java).postValue(true)
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe())
    }

    fun clearHistory() {
        addSubscribe(Single.fromCallable {
            // The delete is scoped by the same app key, so only that key's history is removed.
            SearchHistoryDatabase.getDatabase(mApplication).searchHistoryDao().deleteByAppKey("<APP_KEY>")
            LiveDataBus.instance.with("SEARCH_HISTORY_UPDATE", Boolean::class.java).postValue(true)
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe())
    }

    fun recordSearch(history: SearchHistory) {
        // Stamps the current time in milliseconds, so the saved entry records when the search
        // happened.
        history.searchTime = System.currentTimeMillis()
        saveSearchHistory(history)
    }

}
