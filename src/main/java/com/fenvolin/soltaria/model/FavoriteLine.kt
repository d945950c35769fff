package com.fenvolin.soltaria.model

import i.q.a.Json
import i.q.a.JsonClass

/**
 * Wire keys are shortened to "l" and "s". Renaming them breaks compatibility with already-stored
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class FavoriteLine (
        @Json(name = "l")
        var lineId: String? = null,
        @Json(name = "s")
        var stopId: String? = null
)
