/*
 * Binding adapters that configure a RecyclerView from layout attributes. One sets the layout
 * manager. The other attaches a BaseRecyclerBindingAdapter, turns on load-more when a listener is
 * bound, and feeds data either as a whole list or page by page through a
 * RecyclerViewService.PageInfo, which it advances after each bound page.
 */
package com.fenvolin.common.databinding

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.common.databinding.service.RecyclerViewService

object RecyclerViewBindingAdapter {

    @BindingAdapter(value = ["layoutManager"], requireAll = true)
    @JvmStatic
    fun setLayoutManager(view: RecyclerView, manager: RecyclerView.LayoutManager?) {
        manager?.let {
            view.layoutManager = manager
        }
    }

    @BindingAdapter(
        value = [
            "data",
            "adapter",
            "onLoadMoreListener",
            "pageInfo"
        ],
        requireAll = false
    )
    @JvmStatic
    fun <T, V : ViewDataBinding> setRecyclerViewOption(
        view: RecyclerView,
        data: List<T>?,
        adapter: BaseRecyclerBindingAdapter<T, V>?,
        onLoadMoreListener: OnLoadMoreListener?,
        pageInfo: RecyclerViewService.PageInfo?
    ) {
        // Later steps dereference adapter with !!, so nothing is applied until an adapter is bound.
        if (adapter == null) return

        // An adapter already on the view is kept, so binding a different adapter later does not
        // replace it.
        if (view.adapter == null) view.adapter = adapter

        onLoadMoreListener?.let {
            adapter!!.let {
                it.loadMoreModule.isEnableLoadMore = true
                it.setOnLoadMoreListener(onLoadMoreListener)
            }
        }

        if (pageInfo == null) {
            adapter!!.setList(data)
        } else {
            adapter!!.let {
                if (pageInfo.isFirstPage()) {
                    it.setList(data)
                } else {
                    it.addData(data!!)
                }
                if (data == null) return
                // A short page ends loading. With pageSize 20, a page of 12 items calls
                // loadMoreEnd, while a page of 20 calls loadMoreComplete so the next scroll asks
                // for more.
                if (data.size < pageInfo.pageSize) {
                    it.loadMoreModule.loadMoreEnd()
                } else {
                    it.loadMoreModule.loadMoreComplete()
                }
            }
            pageInfo.nextPage()
        }
    }
}
