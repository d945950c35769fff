/*
 * Search screen for picking a point of interest and making it the app's location. Each edit of the
 * search field asks SearchPoiViewModel for matching POIs, and the observed results are pushed into
 * PoiSearchAdapter together with the current query text. Tapping a result copies its coordinates,
 * title, city code and snippet into a new LocationInfo and into LocationManager's shared fields,
 * turns on useSettingLocation, and closes the screen.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.PoiItem
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.model.LocationInfo
import com.fenvolin.usercenter.BR
import com.fenvolin.usercenter.R
import app.poisearch.PoiSearchAdapter
import com.fenvolin.usercenter.databinding.ActivitySearchPoiBinding
import com.fenvolin.usercenter.viewmodel.SearchPoiViewModel

@Route(path = "/user_center/MockSearchPoiActivity")
class MockSearchPoiActivity : BaseDataBindingActivity<ActivitySearchPoiBinding, SearchPoiViewModel>() {

    private var adapter: PoiSearchAdapter? = null

    override fun getLayoutRes() = R.layout.activity_search_poi

    override fun initData() {
        // Null results are ignored; the query is passed along with the list so the adapter
        // receives the text the results came from.
        mViewModel?.getPoiResults()?.observe(this, Observer { poiResults ->
            if (poiResults != null) {
                adapter?.updateList(mBinding.etSearch.text.toString(), poiResults)
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.rvSearchPoi.layoutManager = LinearLayoutManager(this)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // A search is started on every text change, with no debounce.
                mViewModel?.searchPois(s.toString())
            }
        })
        adapter = PoiSearchAdapter()
        mBinding.rvSearchPoi.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val poiResult = adapter?.getItem(position) as PoiItem?
            LocationManager.useSettingLocation = true
            val locationInfo = LocationInfo()
            locationInfo.longitude = poiResult?.latLonPoint!!.longitude
            locationInfo.latitude = poiResult.latLonPoint!!.latitude
            locationInfo.aoiName = poiResult.title!!
            locationInfo.cityCode = poiResult.cityCode!!
            locationInfo.address = poiResult.snippet!!
            locationInfo.positionName = poiResult.title!!
            // Both the whole LocationInfo and the separate latitude and longitude fields are
            // updated, so readers of either see the chosen POI.
            LocationManager.mLocationInfo = locationInfo
            LocationManager.mLatitude = poiResult.latLonPoint!!.latitude
            LocationManager.mLongitude = poiResult.latLonPoint!!.longitude
            finish()
        }
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "模拟定位"
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

}
