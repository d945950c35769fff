package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

/**
 * Subway record read and written by SubwayInfoJsonAdapter. id and name are required, and the other
 * fields are nullable.
 */
@JsonClass(generateAdapter = true)
data class SubwayInfo(
    val id: String,
    val name: String,
    val color: String?,
    val fontColor: String?,
    val fontSize: Int?
)
