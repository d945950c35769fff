/*
 * Holds one line returned by a search as nullable strings, with JSON names that differ from the
 * property names, such as lineName read into lineNum and earlyHour into startTime.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchedLine {
    @Json(name = "lineId")
    var lineId: String? = null

    @Json(name = "lineName")
    var lineNum: String? = null

    @Json(name = "startStop")
    var startStation: String? = null

    @Json(name = "endStop")
    var endStation: String? = null

    @Json(name = "earlyHour")
    var startTime: String? = null

    @Json(name = "lastHour")
    var endTime: String? = null

    /**
     * Price is kept as the raw string from the JSON, with no numeric parsing.
     */
    @Json(name = "price")
    var price: String? = null
}
