/*
 * Shows a paged news list in a pull-to-refresh layout, fed by the view model's news LiveData.
 * initViews wires the refresh and load-more listeners, builds the adapter, then requests page one.
 * Each request stores whether it is a refresh and which page it wants. The single observer in
 * initData reads that flag to replace or append the list. pageIndex advances only when a page
 * comes back non-empty, so the next load-more asks for the following page.
 */
package com.fenvolin.shaoxing.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.shaoxing.R
import com.fenvolin.shaoxing.databinding.ActivityNewsBinding
import com.fenvolin.shaoxing.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.home.adapter.HomeNewsAdapter

@Route(path = "/app/news")
class NewsActivity : BaseBindingActivity<ActivityNewsBinding, HomeViewModel>() {

    private var mNewsAdapter: HomeNewsAdapter? = null
    private var newsList: MutableList<ConfigBlock> = mutableListOf()
    /**
     * Set by requestNews before each fetch and read by the observer, which pairs a response with
     * the latest request only through this flag.
     */
    private var isRefresh: Boolean = true
    /**
     * Next page to request; starts at 1 and is reset to 1 on every refresh.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10

    override fun getLayoutRes(): Int {
        return R.layout.activity_news
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "新闻资讯"
    }

    override fun initData() {
        // Null or empty data on refresh clears the list and shows the empty view; on load-more it
        // keeps the list and only shows a toast.
        mViewModel?.newsLiveData?.observe(this, object : Observer<List<ConfigBlock>?> {
            override fun onChanged(data: List<ConfigBlock>?) {
                dismissLoadingDialog()
                if (isRefresh) {
                    mBinding.refreshLayout.finishRefresh()
                    if (data.isNullOrEmpty()) {
                        newsList.clear()
                        mNewsAdapter?.setList(newsList)
                        mNewsAdapter?.setEmptyView(createEmptyView())
                    } else {
                        // Swaps in a fresh mutable copy, so later load-more appends go to this
                        // copy rather than to the LiveData's list.
                        newsList = data.toMutableList()
                        mNewsAdapter?.setList(newsList)
                    }
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    if (!data.isNullOrEmpty()) {
                        newsList.addAll(data)
                        mNewsAdapter?.setList(newsList)
                    } else {
                        ToastUtil.showShort("没有更多数据了")
                    }
                }
                // Example: a refresh returns 10 items and pageIndex goes from 1 to 2, so the next
                // load-more requests page 2; an empty page leaves it unchanged.
                if (!data.isNullOrEmpty()) {
                    pageIndex++
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setRefreshHeader(MaterialHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                requestNews(mIsRefresh = true)
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                requestNews(mIsRefresh = false)
            }
        })
        setupAdapter()
        // The first load takes the refresh path, so the observer replaces the list and dismisses
        // this dialog.
        showLoadingDialog()
        requestNews(true)
    }

    private fun setupAdapter() {
        mNewsAdapter = HomeNewsAdapter(R.layout.item_home_news)
        mBinding.rvNews.adapter = mNewsAdapter
        mNewsAdapter!!.setOnItemClickListener(NewsItemClickListener)
    }

    private fun createEmptyView(): View {
        return View.inflate(this, R.layout.common_empty_view, null)
    }

    private fun requestNews(mIsRefresh:Boolean) {
        this.isRefresh = mIsRefresh
        if (mIsRefresh) {
            pageIndex = 1
        }
        // The result arrives later through newsLiveData, not as a return value.
        mViewModel?.fetchNewsList(pageIndex, pageSize)
    }

    object NewsItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Every item the observer passes to the adapter is a ConfigBlock.
            val item = adapter.getItem(position) as ConfigBlock
            SchemeManager.startPage(item)
        }
    }
}
