/*
 * Serializable holder for a single realLineId string that Moshi converts to and from JSON.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class BusLineIdRes : Serializable {
    var realLineId: String? = null
}
