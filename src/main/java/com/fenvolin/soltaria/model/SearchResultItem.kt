/*
 * Row in a search result list, where itemType chooses among titles, lines, stations, POIs, fold
 * rows, dividers and history rows. The data field carries that row's payload as any type, which
 * the list must cast to match the row type.
 */
package com.fenvolin.soltaria.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchResultItem(var mItemType: Int) : MultiItemEntity {
    var data: Any? = null

    override val itemType: Int get() = mItemType

    companion object {
        const val TYPE_STATION_TITLE = 1
        const val TYPE_LINE_TITLE = 2
        const val TYPE_STATION = 3
        const val TYPE_LINE = 4
        const val TYPE_DIVIDER = 5
        const val TYPE_STATION_FOLD = 6
        const val TYPE_LINE_FOLD = 7
        const val TYPE_HISTORY = 8
        const val TYPE_CLEAR_HISTORY = 9
        const val TYPE_HISTORY_LABEL = 10
        const val TYPE_POI = 11
        const val TYPE_POI_TITLE = 12
    }
}
