/*
 * Bundles the setup for a list with several item layouts: decoration, layout manager, refresh and
 * load-more listeners, the layout id array, a binding variable id and a LiveData of rows. Property
 * initializers run once at construction, so pageInfo starts with a default PageInfo and the
 * adapter is built from the constructor's layout ids and variable id.
 */
package com.fenvolin.common.databinding.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingMultiAdapter
import com.fenvolin.common.databinding.service.RecyclerViewService
import com.fenvolin.common.model.BaseMultiItemEntity

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RecyclerMultiViewModel<T, V : ViewDataBinding>(
    var decoration: RecyclerView.ItemDecoration? = null,
    var layoutManager: LinearLayoutManager? = null,
    var refreshListener: OnRefreshListener? = null,
    var loadMoreListener: OnLoadMoreListener? = null,

    var layoutResIdArray: IntArray,
    var variableId: Int,
    var data: LiveData<MutableList<T>?>
) {

    var pageInfo: MutableLiveData<RecyclerViewService.PageInfo?>? =
        MutableLiveData<RecyclerViewService.PageInfo?>(RecyclerViewService.PageInfo())

    /**
     * 适配器.
     */
    var adapter =
        object : BaseRecyclerBindingMultiAdapter<BaseMultiItemEntity<T>, V>(layoutResIdArray) {
            // Copied when the adapter is created, so later assignments to variableId do not change
            // what getInitVariable returns.
            private val initVariable = variableId
            override fun getInitVariable(): Int {
                return initVariable
            }
        }


}
