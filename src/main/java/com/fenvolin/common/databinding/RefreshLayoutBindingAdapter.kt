/*
 * Binding adapter that passes a bound OnRefreshListener to a SmartRefreshLayout. A null listener
 * leaves the layout's current listener in place.
 */
package com.fenvolin.common.databinding

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

object RefreshLayoutBindingAdapter {

    @BindingAdapter(value = ["onRefreshListener"], requireAll = false)
    @JvmStatic
    fun setRefreshLayoutOption(smartRefreshLayout: SmartRefreshLayout, onRefreshListener: OnRefreshListener?) {
        onRefreshListener?.let {
            smartRefreshLayout.setOnRefreshListener(it)
        }
    }
}
