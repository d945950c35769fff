/*
 * Holds two nullable lists, both defaulting to null, for Moshi-generated adapters.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewBusRealDataRes(
    var lineDetailDto: MutableList<ForecastBus>? = null,
    var lineBusDtoList: MutableList<SoltaRia>? = null
)
