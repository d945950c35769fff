/*
 * A mutable model of one line's live data, decoded by Moshi through annotated JSON names, several
 * of which differ from the property names: startStop fills startStation, and earlyHour fills
 * startTime. When a key is absent, numeric fields keep 0 and strings stay null.
 */
package com.fenvolin.soltaria.model

import com.google.gson.annotations.Expose
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteLinesRealTimeData {
    @Json(name = "lineId")
    var lineId: String? = null

    @Json(name = "lineName")
    var lineName: String? = null

    @Json(name = "startStop")
    var startStation: String? = null

    @Json(name = "endStop")
    var endStation: String? = null

    /**
     * 公交车的当前站点
     */
    @Json(name = "stopId")
    var stationId: String? = null

    /**
     * 公交车当前站点的名称
     */
    @Json(name = "stopName")
    var stationName: String? = null

    /**
     * 当前站点到站台的站数
     */
    @Expose
    @Json(name = "nearBus")
    var stopsFromCurrentStation = 0

    /**
     * 下一班车的到站时间
     */
    @Json(name = "preTime")
    var preTime = 0

    @Json(name = "earlyHour")
    var startTime: String? = null

    @Json(name = "lastHour")
    var endTime: String? = null

    @Json(name = "price")
    var price: String? = null

    @Json(name = "rate")
    var rate: String? = null

    /**
     * latitude and longitude default to 0.0, so a missing key cannot be told apart from a real
     * zero coordinate.
     */
    @Json(name = "latitude")
    var latitude = 0.0

    @Json(name = "longitude")
    var longitude = 0.0
}
