/*
 * Holds a station's id and name as nullable strings, plus coordinates that default to 0.0; the
 * class is open so subclasses can extend it.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class StationBaseInfo {
    @Json(name = "stopId")
    var stationId: String? = null

    @Json(name = "stopName")
    var stationName: String? = null

    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
