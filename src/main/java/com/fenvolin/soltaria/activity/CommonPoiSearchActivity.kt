/*
 * Lets the user search points of interest and pick one as the home or company address. Each edit
 * of the search field is sent to the view model's searchPoi. Results come back through poiResults,
 * whose observer chooses between history and search results and manages an empty view and a
 * clear-history footer. Tapping an item adds it to history, saves it as home or company address
 * according to pickMode, and returns it to the caller as a result extra before finishing.
 */
package com.fenvolin.soltaria.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.BR
import com.fenvolin.soltaria.R
import app.adapter.SearchPoiAdapter
import com.fenvolin.soltaria.databinding.ActivityCommonPoiSearchBinding
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.model.PoiListModel
import com.fenvolin.soltaria.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.dialog.BaseDialog
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.model.EmptyViewInfo

@Route(path = "/bus_live/CommonPoiSearchActivity")
class CommonPoiSearchActivity : BaseDataBindingActivity<ActivityCommonPoiSearchBinding, RenteVoViewModel>() {
    override fun getDefaultTitle(): String {
        return "设置常用地址"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    @Autowired(name = "map_location_pick_result")
    @JvmField var pickResult: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_common_poi_search
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    // 0 picks the home address, any other value the company address
    var pickMode = 5

    /**
     * A missing extra gives 0, so the screen falls back to home mode and the initial 5 is always
     * replaced; a null intent throws here.
     */
    override fun getDataFromIntent(intent: Intent?) {
        pickMode = intent!!.getIntExtra("map_location_pick_type", 0)
    }

    override fun initData() {
        // History is requested first, so the list shows past picks before anything is typed.
        mViewModel?.getPoiHistory()
        mViewModel?.poiResults?.observe(this, Observer<PoiListModel> { poiListModel ->
            if (poiListModel == null) {
                // A null model only sets the empty view and leaves the adapter's current items in
                // place.
                mAdapter?.setEmptyView(createEmptyView(mBinding.rvSearchPoi, R.drawable.icon_search_empty))
                return@Observer
            }
            // an empty search box falls back to the history list
            if (!poiListModel.isHistory) {
                // A search result that arrives after the box has been cleared, for example when
                // the user types "ab" and then deletes it, is dropped and history is reloaded
                // instead.
                if (mBinding.etSearch.text.toString().isEmpty()) {
                    mViewModel?.getPoiHistory()
                    return@Observer
                }
            }
            mAdapter?.setSearchResults(poiListModel.isHistory, mBinding.etSearch.text.toString(), poiListModel.data)
            if (poiListModel.data == null || poiListModel.data!!.isEmpty()) {
                // The footer is removed so the clear-history row never sits under the empty view.
                historyFooter?.let { mAdapter?.removeFooterView(it) }
                mAdapter?.setEmptyView(createEmptyView(mBinding.rvSearchPoi, R.drawable.icon_search_empty))
                return@Observer
            }
            // The footer is inflated once and reused; the hasFooterLayout check stops it being
            // added again on each history refresh.
            if (poiListModel.isHistory && !mAdapter!!.hasFooterLayout()) {
                if (historyFooter == null) {
                    val ft = LayoutInflater.from(this).inflate(R.layout.layout_history_footer_view, mBinding.rvSearchPoi, false)
                    ft.setOnClickListener { showClearHistoryDialog() }
                    historyFooter = ft
                }
                historyFooter?.let { mAdapter?.addFooterView(it) }
            } else {
                // Search results never show the clear-history footer.
                if (!poiListModel.isHistory && historyFooter != null) mAdapter?.removeFooterView(historyFooter!!)
            }
        })
    }

    private var mAdapter: SearchPoiAdapter? = null
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit triggers a search, including the one that empties the box, which the
                // observer then turns into a history reload.
                mViewModel?.searchPoi(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.rvSearchPoi.layoutManager = LinearLayoutManager(this)
        if (pickMode == 0) {
            mBinding.etSearch.hint = "请输入家的地址"
        } else {
            mBinding.etSearch.hint = "请输入公司的地址"
        }
        mAdapter = SearchPoiAdapter()
        mBinding.rvSearchPoi.adapter = mAdapter
        // The pick is recorded in history before it is saved as an address, then returned on the
        // activity's own launch intent with RESULT_OK.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val result = mAdapter?.getItem(position) as PoiItem?
            mViewModel?.addPoiHistory(result!!)
            if (pickType() == 0) {
                mViewModel?.addHomePoiAddress(result!!)
            } else {
                mViewModel?.addCompanyPoiAddress(result!!)
            }
            intent.putExtra("map_location_pick_result", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun showClearHistoryDialog() {
        val dialog = DialogFactory.createAlertDialog("提示", "确认清空搜索历史吗？", "确认", "取消", object : CommonAlertDialog.OnButtonClickListener {
            override fun onPositiveClick(view: View?) {
                // Confirming clears history through the view model; cancelling does nothing.
                mViewModel!!.clearPoiHistory()
            }

            override fun onNegativeClick(view: View?) {}
        })
        dialog.show(supportFragmentManager)
    }

    private var historyFooter: View? = null

    fun pickType(): Int {
        return pickMode
    }

    fun createEmptyView(rootView: View, res: Int): View {
        val emptyBinding: CommonEmptyDataViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.common_empty_data_view, rootView as ViewGroup, false)
        // The same message is shown whether the model was null or its list was empty.
        emptyBinding.setVariable(BR.emptyModel, EmptyViewInfo(res, "当前暂无搜索记录"))
        return emptyBinding.root
    }
}
