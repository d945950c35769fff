/*
 * Interface with default methods that connects a multi-type list view model's refresh and
 * load-more callbacks to paging. A pull-to-refresh turns load-more off, resets the page to 1 and
 * reloads, while a load-more reloads without touching the page. The implementer supplies rvm and
 * overrides loadData, which is the only step that fetches.
 */
package com.fenvolin.common.databinding.service

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvolin.common.databinding.viewmodel.RecyclerMultiViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

interface RecyclerViewMultiService<T : Any, V : ViewDataBinding> : IBindViewService {
    var rvm: RecyclerMultiViewModel<T, V>?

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
     * Call this after rvm is set, because while rvm is null both assignments are skipped and no
     * callbacks are wired.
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
    }

    fun loadNextPage() {
        loadData()
    }

    fun refresh() {
        rvm?.adapter?.loadMoreModule?.isEnableLoadMore = false
        rvm?.pageInfo?.value?.reset()
        loadData()
    }
}
