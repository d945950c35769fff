/*
 * Records one past search, whose type takes the TYPE_ constants below for a line, station or POI,
 * with the query position, time, stops and display text.
 */
package com.fenvolin.soltaria.model

class SearchHistory {
    var keyWord: String?=null
    var type = 0
    var longitude = 0.0
    var latitude = 0.0
    var searchTime: Long = 0
    var id: String = ""
    var appKey: String?=null
    var stops: MutableList<StationInfo>? = arrayListOf()
    var title: String?=null
    var desc: String?=null
    var startTime: String?=null
    var endTime: String?=null

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_STATION = 2
        const val TYPE_POI = 3
    }
}
