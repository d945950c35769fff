/*
 * Moshi-mapped response that pairs one BusLine with lists of BusStop and SoltaRia. The @Json names
 * map the wire keys onto these property names.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineDetailResponse(@Json(name = "lineDetailBaseDto") var line: BusLine? = null,
                         @Json(name = "stopDetailList") var stations: List<BusStop>? = null,
                         @Json(name = "lineBusDtoList") var busInfo: List<SoltaRia>? = null)
