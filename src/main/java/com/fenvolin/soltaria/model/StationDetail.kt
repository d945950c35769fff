/*
 * Pairs a station's base info with its list of lines; both fields are nullable and default to
 * null.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationDetail(
    @Json(name = "stopDto")
    var station: StationBaseInfo? = null,
    @Json(name = "lineList")
    var lines: MutableList<LineInfo>? = null
)
