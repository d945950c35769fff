/*
 * Interface with default methods that binds a list view model to its adapter. onViewBound wires
 * the refresh and load-more callbacks to paging and copies the model's click listeners, header,
 * footer and empty view onto the adapter. Implementers supply rvm and loadData. Refresh resets
 * pageInfo to page 1 before calling loadData, and load-more calls it with the page left as it is.
 */
package com.fenvolin.common.databinding.service

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvolin.common.R
import com.fenvolin.common.databinding.viewmodel.RecyclerViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

interface RecyclerViewService<T : Any, V : ViewDataBinding> : IBindViewService {
    var rvm: RecyclerViewModel<T, V>?

    class PageInfo {
        var page = 1
        var pageSize = 10

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 1
        }

        fun isFirstPage(): Boolean {
            return page == 1
        }
    }

    fun loadData() {

    }

    /**
     * While rvm is null nothing is wired. While its adapter is null, the click listeners, header,
     * footer and empty view are skipped. Each optional piece that is null is simply left off the
     * adapter.
     */
    override fun onViewBound(context: Context) {
        rvm?.refreshListener = object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refresh()
            }
        }
        rvm?.loadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadNextPage()
            }
        }
        rvm?.onItemClickListener?.let {
            rvm?.adapter?.setOnItemClickListener(it)
        }
        rvm?.onItemChildClickListener?.let {
            rvm?.adapter?.setOnItemChildClickListener(it)
        }
        rvm?.headerView?.let {
            rvm?.adapter?.setHeaderView(it)
        }
        rvm?.footView?.let {
            rvm?.adapter?.setFooterView(it)
        }
        configEmptyView(context)
    }

    private fun configEmptyView(context: Context) {
        // The empty view is built only when both the text and the image resource are set; if
        // either is null, no empty view is installed.
        rvm?.emptyStr?.let {
            rvm?.emptyViewRes?.let { it2 ->
                val emptyView =
                    LayoutInflater.from(context).inflate(R.layout.common_empty_view, null)
                val tvRetry = emptyView.findViewById<TextView>(R.id.tv_retry)
                tvRetry.text = rvm?.emptyStr
                val ivImage = emptyView.findViewById<ImageView>(R.id.iv_image)
                ivImage.setImageResource(rvm?.emptyViewRes!!)
                rvm?.adapter?.setEmptyView(emptyView)
            }
        }
    }

    private fun loadNextPage() {
        loadData()
    }

    private fun refresh() {
        rvm?.adapter?.loadMoreModule?.isEnableLoadMore = false
        rvm?.pageInfo?.value?.reset()
        loadData()
    }
}
