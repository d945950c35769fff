/*
 * Holds a line id and a stop id, read and written under the short JSON keys l and s.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteLine (
        @Json(name = "l")
        var lineId: String? = null,
        @Json(name = "s")
        var stopId: String? = null
)
