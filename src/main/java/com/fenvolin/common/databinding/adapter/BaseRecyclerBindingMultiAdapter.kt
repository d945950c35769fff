/*
 * Multi-type version of the binding adapter. Each layout passed in becomes an item type, and every
 * row is filled by setting the item on its binding under the variable id from getInitVariable,
 * whatever the row's type.
 */
package com.fenvolin.common.databinding.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * @description: 可添加加载更多监听多类型adapter
 */

abstract class BaseRecyclerBindingMultiAdapter<T : MultiItemEntity, V : ViewDataBinding> :
    BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<V>>,
    LoadMoreModule {

    abstract fun getInitVariable(): Int
    private var mOnLoadMoreListener: OnLoadMoreListener? = null


    // 按数组下标依次注册item类型与布局
    constructor(@LayoutRes layoutArr: IntArray) {
        // Item types are array indices, so the layout at index 2 is used for items whose itemType
        // is 2.
        var viewType = 0
        for (res in layoutArr) {
            addItemType(viewType, res)
            viewType++
        }
    }


    /**
     * Only the first listener sticks; repeated calls are ignored.
     */
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        if (mOnLoadMoreListener != null) {
            return
        }
        mOnLoadMoreListener = onLoadMoreListener
        loadMoreModule.setOnLoadMoreListener(mOnLoadMoreListener)
    }



    public override fun convert(holder: BaseDataBindingHolder<V>, item: T) {
        holder.dataBinding?.setVariable(getInitVariable(), item)
    }


}
