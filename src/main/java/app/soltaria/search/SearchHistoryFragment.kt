/*
 * Shows the stored search history as a pull-to-refresh list that keeps only entries of type 1, and
 * lets the user open an entry or clear the whole history. initViews builds the refresh layout, the
 * adapter with its empty view and the item click handler. initData then observes the view model's
 * history LiveData and a LiveDataBus channel. Each emission rebuilds the list, its background, its
 * height and its footer. Pull-to-refresh, the bus channel and lazyLoad each call
 * loadSearchHistory. The history observer dereferences the adapter with !!, so the adapter has to
 * exist before any history is delivered.
 */
package app.soltaria.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.databinding.FragmentSearchHistoryBinding
import com.fenvolin.soltaria.model.SearchHistoryItemData
import com.fenvolin.soltaria.viewmodel.SearchViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.soltaria.BR
import app.adapter.SearchHistoryAdapter

class SearchHistoryFragment : BaseDataBindingFragment<FragmentSearchHistoryBinding, SearchViewModel>() {

    /**
     * Created in initViews and dereferenced with !! in the history observer and the click handler,
     * so it must be set before either runs.
     */
    private var historyAdapter: SearchHistoryAdapter? = null
    /**
     * Cached across emissions so the footer view and its clear-history listener are created at
     * most once per fragment instance.
     */
    private var footerView: View? = null

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_history
    }

    /**
     * Shows a confirm/cancel alert hosted by childFragmentManager. Only the positive button acts,
     * clearing the history through the view model; the negative callback does nothing.
     */
    private fun showClearDialog() {
        DialogFactory.createAlertDialog(
            "提示",
            "确认清空搜索历史吗？",
            "确认",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(alertDialog: View?) {
                    mViewModel!!.clearHistory()
                }

                override fun onNegativeClick(alertDialog: View?) {

                }
            }).show(childFragmentManager)
    }

    override fun initData() {
        // Each emission replaces the whole list: it hides the loading dialog, ends the refresh and
        // keeps only items whose type is 1. Example: entries of types 1, 2, 1 give two rows, a
        // white rounded background, wrap-content height and the clear footer. Entries that are all
        // of type 2 take the empty path below.
        mViewModel?.getSearchHistories()?.observe(this) {
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            val data = mutableListOf<SearchHistoryItemData>()
            // A null or empty result and a non-empty result that filters down to nothing end in
            // the same state: no background, full-height list and a newly inflated empty view.
            if (!it.isNullOrEmpty()) {
                it.forEach { item ->
                    if (1 == item.type) {
                        data.add(SearchHistoryItemData(item))
                    }
                }

                historyAdapter!!.setList(data)
                // Returning here skips the background and footer setup below, so an emptied list
                // never adds the clear footer.
                if (data.isEmpty()) {
                    mBinding.rvList.background = null
                    // Full height lets the empty view fill the page. With rows, the list wraps its
                    // content so the rounded background covers only the items.
                    mBinding.rvList.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    historyAdapter!!.setEmptyView(createEmptyView(mBinding.root as ViewGroup))
                    return@observe
                }
                mBinding.rvList.setBackgroundResource(
                    com.fenvolin.common.R.drawable.common_radius6_white_bg
                )
                mBinding.rvList.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

                // Guards against adding the footer again on each later non-empty emission.
                if (!historyAdapter!!.hasFooterLayout()) {
                    footerView =
                        footerView ?: LayoutInflater.from(context)
                            .inflate(R.layout.layout_history_footer_view, mBinding.rvList, false)
                            .apply {
                                setOnClickListener {
                                    showClearDialog()
                                }
                            }
                    historyAdapter?.addFooterView(footerView!!)
                }
            } else {
                historyAdapter!!.setList(null)
                mBinding.rvList.background = null
                mBinding.rvList.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                historyAdapter!!.setEmptyView(createEmptyView(mBinding.root as ViewGroup))
            }
        }

        // Any post to this channel reloads the history; the Boolean payload itself is ignored.
        LiveDataBus.instance.with(
            "SEARCH_HISTORY_UPDATE",
            Boolean::class.java
        ).observe(this) {
            mViewModel?.loadSearchHistory()
        }

    }

    /**
     * Builds what the history observer depends on; the adapter and its empty view must exist
     * before that observer first fires.
     */
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

        mBinding.refreshLayout.run {
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener {
                mViewModel?.loadSearchHistory()
            }
        }

        historyAdapter = SearchHistoryAdapter(R.layout.item_simple_search_history).apply {
            setEmptyView(createEmptyView(rootView as ViewGroup))
            // Lets a header, if one is added, show together with the empty view instead of being
            // hidden by it.
            headerWithEmptyEnable = true
        }

        mBinding.rvList.run {
            layoutManager = LinearLayoutManager(this@SearchHistoryFragment.context)
            adapter = historyAdapter
        }

        // The item is declared nullable, so a null result is ignored rather than opening a screen.
        historyAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item: SearchHistoryItemData? = historyAdapter!!.getItem(position)
            if (item != null) {
                onHistoryItemClick(item)
            }
        }

    }

    /**
     * Navigates by ARouter path, passing the id under the line_id key.
     */
    private fun openLineDetail(lineId: String) {
        ARouter.getInstance()
            .build("/bus_live/lineDetail")
            .withString("line_id", lineId)
            .navigation()
    }

    /**
     * Inflates a new empty-state view on every call, using the given root for layout params
     * without attaching to it.
     */
    private fun createEmptyView(rootView: ViewGroup): View {
        val emptyBinding: CommonEmptyDataViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.common_empty_data_view, rootView, false
        )
        emptyBinding.setVariable(
            BR.emptyModel,
            EmptyViewInfo(com.fenvolin.common.R.drawable.common_icon_empty, "暂无历史记录")
        )
        return emptyBinding.root
    }

    /**
     * Only type-1 items act and other types are ignored. The detail screen opens before the search
     * is recorded again through the view model.
     */
    private fun onHistoryItemClick(item: SearchHistoryItemData) {
        val itemType = item.itemType
        val data = item.mData
        // Type 1 entries are bus lines
        if (itemType == 1) {
            openLineDetail(data.id)
            mViewModel!!.recordSearch(data)
        }
    }

    /**
     * Logs an event, then starts a refresh so the first load runs through the same refresh
     * listener as a manual pull.
     */
    override fun lazyLoad() {
        UmengUtils.onEvent("Realtimebus_Searchhistory")
        mBinding.refreshLayout.autoRefresh()
    }
}
