/*
 * Pairs a drawable resource id with a title string, both given defaults.
 */
package com.fenvolin.common.model

import com.fenvolin.common.R

data class EmptyViewInfo(
        val imageResId: Int = R.drawable.common_icon_empty,
        val emptyTitle: String = "暂无数据"
)
