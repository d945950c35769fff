/*
 * Moshi-serialisable record of one nearby station: its identity, its distance as a number and as
 * text, its lines, and its coordinates. Every property is nullable with a null default except
 * distance, which defaults to 0; @JsonClass asks Moshi codegen for its adapter.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearStationData(var stationList: List<StationInfo>? = null,
                           var stationName: String? = null,
                           var stationId: String? = null,
                           var distance:Int=0,
                           var distanceText: String? = null,
                           var lines:List<String>?=null,
                           var lineList:List<LineInfo>?=null,
                           var lat:Double?=null,
                           var long:Double?=null)
