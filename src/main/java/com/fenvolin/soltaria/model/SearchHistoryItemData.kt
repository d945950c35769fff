/*
 * Wraps a SearchHistory for a multi-type list, using the history's type as the row's view type.
 */
package com.fenvolin.soltaria.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchHistoryItemData(var mData: SearchHistory) : MultiItemEntity {
    override val itemType: Int get() = mData.type
}
