/*
 * Holds one forecast bus entry decoded by Moshi. Every field is nullable and defaults to null, so
 * any JSON key may be missing; distance and state are Ints.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForecastBus(
    var busId: String? = null,
    var busNo: String? = null,
    var busType: String? = null,
    var busOrder: String? = null,
    var arrived: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var preTime: String? = null,
    var rate: String? = null,
    var distance: Int? = null,
    var state: Int? = null,
    var preDateTime: String? = null
)
