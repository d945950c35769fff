/*
 * Bus line record that Moshi reads and writes and that Java serialization can also carry.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The adapter maps the JSON key direction onto reverseId and currentTime onto b; every other
 * property uses its own name as the key.
 */
@JsonClass(generateAdapter = true)
data class BusLine(
    var lineId: String? = null,
    @Json(name = "direction")
    var reverseId: String? = null,
    var endStop: String? = null,
    var startStop: String? = null,
    var earlyHour: String? = null,
    var lastHour: String? = null,
    var price: String? = null,
    var lineName: String? = null,
    var startStationName: String? = null,
    @Json(name = "currentTime")
    var b: String? = null,
    var mAsLast: Boolean = false
) : Serializable {

    // list item type: 4 for the last line entry, 1 for a regular one
    val itemType: Int
        get() = if (mAsLast) 4 else 1
}
