/*
 * Moshi model of a search reply, mapping lineDetailList and stopDetailList to searched lines and
 * stations.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchResponse {
    @Json(name = "lineDetailList")
    var searchedLineList: List<SearchedLine>? = null

    @Json(name = "stopDetailList")
    var searchedStationList: List<SearchedStation>? = null
}
