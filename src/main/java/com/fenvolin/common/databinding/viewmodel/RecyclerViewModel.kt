/*
 * Holds the setup for a list with one item layout: decoration, layout manager, refresh and
 * load-more listeners, item and child-click listeners with the child view ids, an optional header,
 * footer and empty view resource or text, and a LiveData of rows. Only layoutResId and variableId
 * reach the adapter here; the other values are kept as properties for other code to apply.
 */
package com.fenvolin.common.databinding.viewmodel

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.common.databinding.service.RecyclerViewService

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RecyclerViewModel<T, V : ViewDataBinding>(
    var decoration: RecyclerView.ItemDecoration? = null,
    var layoutManager: LinearLayoutManager? = null,
    var refreshListener: OnRefreshListener? = null,
    var loadMoreListener: OnLoadMoreListener? = null,
    var layoutResId: Int,
    var variableId: Int,
    val onItemClickListener: OnItemClickListener? = null,
    val onItemChildClickListener: OnItemChildClickListener? =null,
    val childClickId: IntArray? = null,
    val headerView: View? = null,
    val footView: View? = null,
    val emptyViewRes: Int? = null,
    var emptyStr: String? = null,

    var data: LiveData<MutableList<T>?>
) {

    /**
     * Both the holder and its value are nullable, so readers must handle a null field as well as a
     * null PageInfo, though it starts with a default PageInfo.
     */
    var pageInfo: MutableLiveData<RecyclerViewService.PageInfo?>? =
        MutableLiveData<RecyclerViewService.PageInfo?>(RecyclerViewService.PageInfo())

    /**
     * 适配器.
     */
    var adapter =
        object : BaseRecyclerBindingAdapter<T, V>(layoutResId) {
            // Captured once at construction; reassigning variableId afterwards leaves the
            // adapter's value unchanged.
            private val initVariable = variableId
            override fun getInitVariable(): Int {
                return initVariable
            }
        }

}
