/*
 * Runs keyword POI searches limited to one city and publishes each successful result list through
 * a LiveData returned by getPoiResults. A failed search only shows a toast and leaves the last
 * list in place.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.utils.ToastUtil

class SearchPoiViewModel(mApplication: Application) : BaseViewModel(mApplication),
    PoiSearch.OnPoiSearchListener {

    private var poiResults = MutableLiveData<List<PoiItem>?>()

    fun getPoiResults(): MutableLiveData<List<PoiItem>?> {
        return poiResults
    }

    /**
     * Requests page 1 with up to 20 items, no category filter and extended details, limited to the
     * city given as the third argument; the answer is delivered to onPoiSearched.
     */
    fun searchPois(keyWord: String) {
        val query = PoiSearch.Query(keyWord, "", "绍兴")
        query.pageSize = 20
        query.pageNum = 1
        query.extensions = "All"
        PoiSearch(mApplication, query).apply {
            setOnPoiSearchListener(this@SearchPoiViewModel)
            searchPOIAsyn()
        }
    }

    /**
     * On success the result is assumed non-null, and a null list of POIs is passed through to
     * observers as it is.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == 1000) {
            poiResults.value = result!!.pois
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }


}
