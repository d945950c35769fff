/*
 * Base list adapter that fills each row by handing the whole item to the row's data binding, under
 * one variable id supplied by the subclass. It also mixes in the load-more module so that a
 * load-more listener can be attached.
 */
package com.fenvolin.common.databinding.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * @description: 可添加加载更多监听adapter
 */

abstract class BaseRecyclerBindingAdapter<T, V : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<V>>(layoutResId), LoadMoreModule {

    private var mOnLoadMoreListener: OnLoadMoreListener? = null


    /**
     * Only the first listener is kept; later calls return early and leave the load-more module
     * unchanged.
     */
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        if (mOnLoadMoreListener != null) {
            return
        }
        mOnLoadMoreListener = onLoadMoreListener
        loadMoreModule.setOnLoadMoreListener(mOnLoadMoreListener)
    }

    abstract fun getInitVariable(): Int

    public override fun convert(holder: BaseDataBindingHolder<V>, item: T) {
        holder.dataBinding?.setVariable(getInitVariable(), item)
    }
}
