/*
 * Holds one stop entry: its id, name and description, its coordinates as nullable strings, an
 * integer distance and stop number, and a display text derived from the distance.
 */
package com.fenvolin.soltaria.model

import com.fenvolin.common.utils.getFormatDistance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationInfo {
    @Json(name = "stopId")
    var stopId: String? = null

    @Json(name = "stopName")
    var stopName: String? = null

    @Json(name = "stopDesc")
    var stopDesc: String? = null

    @Json(name = "distance")
    var distance: Int = 0

    /**
     * Although it is nullable, stopNo starts at 0 rather than null.
     */
    @Json(name = "stopNo")
    var stopNo: Int? = 0

    @Json(name = "latitude")
    var latitude: String? = null

    @Json(name = "longitude")
    var longitude: String? = null

    /**
     * It has no backing field and is recomputed on every read by turning distance into a Float and
     * formatting it with getFormatDistance.
     */
    val distanceText: String
        get() {
            return distance.toFloat().getFormatDistance()
        }
}
