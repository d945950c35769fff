/*
 * Declares twelve distinct integer item-type codes, 1 to 12, for bus query list items that
 * implement MultipleItem.
 */
package com.fenvolin.soltaria.model

import com.fenvolin.common.widget.MultipleItem

interface BusQueryMultipleItem : MultipleItem {

	companion object {
		const val BUS_LINE = 1
		const val BUS_STATION = 2
		const val POI = 3
		const val LAST_BUS_LINE = 4
		const val LAST_BUS_STATION = 5
		const val LAST_POI = 6
		const val LABEL = 7
		const val SHOW_ALL = 8
		const val CLEAR_HISTORY = 9
		const val HISTORY_BUS_LINE = 10
		const val HISTORY_BUS_STATION = 11
		const val HISTORY_POI = 12
	}
}
