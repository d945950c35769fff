/*
 * Mutable holder for a line's name, price, start and end stations and times, an app key and a Long
 * viewTime. Only viewTime and lineId are non-null.
 */
package com.fenvolin.soltaria.model

class HistoryLine {
    var price: String? = null
    var startTime: String? = null
    var startStation: String? = null
    var endStation: String? = null
    var lineName: String? = null
    var endTime: String? = null
    var viewTime: Long = 0
    var lineId: String = ""
    var appKey: String? = null
}
