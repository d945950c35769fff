/*
 * Holds a station search result: a stop name and the nullable list of matching stops.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchedStation {
    @Json(name = "stopName")
    var stationName: String? = null

    @Json(name = "stops")
    var stops: MutableList<StationInfo>? = null
}
