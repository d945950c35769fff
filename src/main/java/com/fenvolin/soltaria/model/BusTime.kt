/*
 * Holds one bus's live position and arrival data as nullable, mutable fields, which
 * BusTimeJsonAdapter converts to and from JSON.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusTime(
    var arrived: String? = null,
    var busId: String? = null,
    var busOrder: String? = null,
    var busType: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var preTime: Int? = null,
    var rate: String? = null)
