/*
 * Bus line and stop search screen: edits to etSearch drive BusTripSearchViewModel, and the one
 * adapter on rvSearchHistory shows either search matches or saved history. Empty text clears the
 * last response and reloads history, while any other text starts a search. Both
 * searchResultLiveData and historyLiveData write into the same adapter, so whichever posts last
 * decides what the list shows. Rows are typed: 3 and 6 are stations, 4 and 7 are lines, 8 is a
 * history entry and 9 is the clear-history row. Clicks dispatch on that type to the detail
 * screens, and station or line picks are then saved to history.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityBusTripSearchBinding
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.model.SearchResponse
import com.fenvolin.soltaria.model.SearchedLine
import com.fenvolin.soltaria.model.SearchedStation
import com.fenvolin.soltaria.viewmodel.BusTripSearchViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.soltaria.BR
import app.adapter.SearchResultAdapter

/**
 * 公交路线查询
 *
 */
@Route(path = "/bus_live/BusTripSearchActivity")
class BusTripSearchActivity :
    BaseDataBindingActivity<ActivityBusTripSearchBinding, BusTripSearchViewModel>() {
    /**
     * Created in initViews; until then every adapter call made through ?. from observers or
     * listeners does nothing.
     */
    private var mAdapter: SearchResultAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_bus_trip_search
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "线路查询"
    }

    /**
     * History loading is requested before the observers are attached; because LiveData hands its
     * latest value to a new observer, a result posted in between is still delivered.
     */
    override fun initData() {
        mViewModel?.loadSearchHistory()
        mViewModel?.searchResultLiveData?.observe(this, {
            onSearchResultLoaded(it)
        })
        mViewModel?.historyLiveData?.observe(this, {
            // One type-8 row is added per history record, followed by a single type-9 clear row,
            // so 3 records give 4 rows; null or empty history gives no rows and no clear row.
            val items = ArrayList<com.fenvolin.soltaria.model.SearchResultItem>()
            if (!it.isNullOrEmpty()) {
                for (history in it) {
                    val item = com.fenvolin.soltaria.model.SearchResultItem(8)
                    item.data = history
                    items.add(item)
                }
                items.add(com.fenvolin.soltaria.model.SearchResultItem(9))
            }
            mAdapter?.setList(items)
            // The placeholder is attached only in the empty case, after setList has already
            // emptied the list.
            if (it.isNullOrEmpty()) {
                mAdapter?.setEmptyView(createEmptyView(mBinding.rvSearchHistory, R.drawable.icon_search_empty))
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Runs on every edit, so each keystroke starts a search. TextUtils.isEmpty only checks
            // length, so whitespace-only text is still searched with the raw string.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    mViewModel?.clearLastResponse()
                    mViewModel?.loadSearchHistory()
                } else {
                    mViewModel?.search(s.toString())
                }
            }
        })
        mBinding.rvSearchHistory.layoutManager = LinearLayoutManager(this)
        mAdapter = SearchResultAdapter()
        mBinding.rvSearchHistory.adapter = mAdapter
        // The row at the tapped position is cast to SearchResultItem; onSearchItemClick ignores
        // types it does not list.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val resultItem = mAdapter?.getItem(position) as com.fenvolin.soltaria.model.SearchResultItem?
            onSearchItemClick(resultItem)
        }
        // BaseQuickAdapter reports child clicks only for registered view ids, so without this
        // cl_more taps would never reach the listener below.
        mAdapter?.addChildClickViewIds(R.id.cl_more)
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val id = view.id
            val resultItem = mAdapter?.getItem(position) as com.fenvolin.soltaria.model.SearchResultItem?
            if (id == R.id.cl_more) {
                toggleMoreItems(resultItem)
            }
        }
    }

    /**
     * Confirmation before wiping history; on confirm the view model clears storage and the list is
     * reset locally, and cancel does nothing.
     */
    private fun showClearHistoryDialog() {
        val dialog = DialogFactory.createAlertDialog(
            "提示",
            "确认清空搜索历史吗？",
            "确认",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View?) {
                    // The list is emptied here, as an empty view shows only over an empty list.
                    mViewModel!!.clearSearchHistory()
                    mAdapter?.setList(null)
                    mAdapter?.setEmptyView(createEmptyView(mBinding.rvSearchHistory, R.drawable.icon_search_empty))
                }

                override fun onNegativeClick(v: View?) {}
            })
        dialog.show(supportFragmentManager)
    }

    /**
     * 切换更多item显示
     */
    private fun toggleMoreItems(item: com.fenvolin.soltaria.model.SearchResultItem?) {
        // Passes the tapped row's type (null if there is no row) to the adapter, which decides
        // which group expands or collapses.
        mAdapter?.toggleExpand(item?.itemType)
    }

    /**
     * 创建emptyview
     */
    private fun createEmptyView(rootView: View, res: Int): View {
        val binding: CommonEmptyDataViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.common_empty_data_view,
            rootView as ViewGroup, false
        )
        binding.setVariable(
            BR.emptyModel,
            EmptyViewInfo(res, "当前暂无搜索记录")
        )
        return binding.root
    }

    /**
     * 列表item被点击
     */
    private fun onSearchItemClick(item: com.fenvolin.soltaria.model.SearchResultItem?) {
        // Null items and unlisted types fall through without effect.
        when (item?.itemType) {
            // 点击了站点item
            3, 6 -> {
                val station = item!!.data as SearchedStation
                // The first stop's id becomes station_id, while the whole stops list goes as JSON
                // in station_info; a null or empty stops list throws here.
                val stopId = station.stops!![0].stopId!!
                val stationName = station.stationName!!
                SchemeManager.startCommonJump(
                    "/bus_live/stopDetail",false,
                    mapOf(
                        "station_id" to stopId,
                        "station_name" to stationName,
                        "station_info" to Gson().toJson(station.stops)
                    )
                )
                // 把站点加入搜索历史
                mViewModel!!.saveStationHistory(station)
            }
            // 点击了线路item
            4, 7 -> {
                // Line rows open detail through ARouter directly, passing lineNum as line_name and
                // lineId as line_id, and then record the line in history.
                val line = item!!.data as SearchedLine
                ARouter.getInstance().build("/bus_live/lineDetail")
                    .withString("line_name", line.lineNum)
                    .withString("line_id", line.lineId)
                    .navigation()
                // 把线路加入历史
                mViewModel!!.saveLineHistory(line)
            }
            // 点击了查询历史
            8 -> {
                // The entry's search time is refreshed first. Type 1 opens line detail and type 2
                // opens stop detail; any other type only updates the time.
                val searchHistory = item!!.data as com.fenvolin.soltaria.model.SearchHistory
                // 刷新历史时间
                mViewModel!!.updateSearchTime(searchHistory)
                if (searchHistory.type == 1) {
                    ARouter.getInstance().build("/bus_live/lineDetail")
                        .withString("line_name", searchHistory.keyWord)
                        .withString("line_id", searchHistory.id)
                        .navigation()
                } else if (searchHistory.type == 2) {
                    SchemeManager.startCommonJump(
                        "/bus_live/stopDetail",false,
                        mapOf(
                            "station_id" to searchHistory.id,
                            "station_name" to searchHistory.keyWord!!,
                            "station_info" to Gson().toJson(searchHistory.stops)
                        )
                    )
                }
            }
            //  如果是点击了清空历史
            9 -> {
                showClearHistoryDialog()
            }
        }
    }

    /**
     * The adapter gets the response first and then the current box text as the keyword.
     */
    private fun onSearchResultLoaded(data: SearchResponse?) {
        mAdapter?.showResponse(data)
        mAdapter?.setKeyword(mBinding?.etSearch?.text.toString())
        // The placeholder is shown when data is null or when both lists are null or empty; for
        // example, no lines and a null station list still count as empty.
        if (data == null || (data.searchedLineList.isNullOrEmpty() && data.searchedStationList.isNullOrEmpty())) {
            mAdapter?.setEmptyView(createEmptyView(mBinding!!.rvSearchHistory, R.drawable.icon_search_empty))
        }
    }
}
