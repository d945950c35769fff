/*
 * Holds a bus line entry with its stations, account and position fields mapped to JSON keys by
 * Moshi. It turns stopsFromCurrentStation into a color resource and a status label for display.
 */
package com.fenvolin.soltaria.model

import com.google.gson.annotations.Expose
import com.fenvolin.common.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelriFen {

    @Expose
    @Json(name = "status")
    var status: Int = 0

    @Json(name = "remind")
    var remind: Int = 0

    /**
     * This field has no Json name, so its key is the property name, and until it is set the
     * default of -3 shows as outside operating hours.
     */
    var stopsFromCurrentStation: Int? = -3

    @Json(name = "busiType")
    var busiType: String? = null

    @Json(name = "loginName")
    var loginName: String? = null

    @Json(name = "loginAccountId")
    var loginAccountId: String? = null

    @Json(name = "createTime")
    var createTime: String? = null

    @Json(name = "updateTime")
    var updateTime: String? = null

    /**
     * The JSON key id is stored in remoteId, and lineNo is stored in lineId below.
     */
    @Json(name = "id")
    var remoteId: Int = 0

    var lineName: String? = null

    @Json(name = "departureInfo")
    var departureInfo: String? = null

    @Json(name = "startBusStation")
    var startBusStation: String? = null

    @Json(name = "endBusStation")
    var endBusStation: String? = null

    var price: String? = null

    @Json(name = "collectionStation")
    var collectionStation: String? = null

    @Json(name = "lineNo")
    var lineId: String = ""

    @Json(name = "collectionStationId")
    var collectionStationId: String = ""

    @Json(name = "topStatus")
    var topStatus: Int = 0

    @Json(name = "appKey")
    var appKey: String? = null

    @Json(name = "longitudeInfo")
    var longitudeInfo: String? = null

    @Json(name = "latitudeInfo")
    var latitudeInfo: String? = null


    /**
     * Returns a color resource id: 0 gives app_yellow, -1 or any positive count gives app_green,
     * and every other value, null included, gives common_text_black_50.
     */
    val busStatus:Int
    get() {
        return when (stopsFromCurrentStation) {
            0 -> R.color.app_yellow
            -1 -> R.color.app_green
            in 1..Int.MAX_VALUE -> R.color.app_green
            else -> R.color.common_text_black_50
        }
    }

    /**
     * A count of 3 gives "3站". 0 means arrived, -1 arriving soon, -2 waiting to depart, -3 and -4
     * outside operating hours, and null or other negatives fall through to the no-data text.
     */
    val stopsFromCurrentStationText:String
    get() {
        return when (stopsFromCurrentStation) {
            0 -> "已到站"
            -1 -> "即将到站"
            -2 -> "等待发车"
            -3, -4 -> "不在运营时间内"
            in 1..Int.MAX_VALUE -> "${stopsFromCurrentStation}站"
            else -> "暂无数据"
        }
    }

}
