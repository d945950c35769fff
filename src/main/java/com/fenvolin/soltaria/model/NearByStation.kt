/*
 * Moshi-serialisable holder for a nearby station: its name, a station list, line names and line
 * details, all nullable and null by default.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearByStation(var stationList: List<StationInfo>? = null,
                     var stationName: String? = null,
                     var lines: List<String>? = null,
                     var lineList: List<LineInfo>?=null)
