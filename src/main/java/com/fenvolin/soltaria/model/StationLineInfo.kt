/*
 * Models one bus line's data at a station, with separate fields for a positive and a negative
 * direction. Moshi fills it from JSON. Its helper methods turn a direction's stop count into UI
 * values: a color resource, a background drawable, a display text, or a map of parameters. A stop
 * count of 0 or below is a status code rather than a distance, and any positive number is a count
 * of stops.
 */
package com.fenvolin.soltaria.model

import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp

import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter at compile time. Every property has a default, so a field missing from
 * the JSON stays null or false.
 */
@JsonClass(generateAdapter = true)
data class StationLineInfo(
    var earlyHour:String? = null,
    var lastHour:String? = null,
    var lineName:String? = null,

    var positiveLineId: String? = null,
    var positiveNextStationName: String? = null,
    var positiveEndStationName: String? = null,
    var positiveStopsFromCurrentStation: Int? = null,

    var negativeLineId: String? = null,
    var negativeNextStationName: String? = null,
    var negativeEndStationName: String? = null,
    var negativeStopsFromCurrentStation: Int? = null,

    var negativeBusList: List<BusTime>? = null,
    var positiveBusList: List<BusTime>? = null,
    ///0:已到站
    ///-1:进站中
    ///-2:待发车
    ///-3:暂无数据
    ///-4:运营结束
    var isPositiveCollect: Boolean = false,
    var isNegativeCollect: Boolean = false
) {

    /**
     * Chooses the text color for the positive direction. 0 gives orange. -1 and every positive
     * count give the theme color. Null, -2, -3, -4 and any other negative value fall back to the
     * 50% black color. For example, 3 gives the theme color.
     */
    fun getBusStatus(): Int {
        return when (positiveStopsFromCurrentStation) {
            null -> {
                R.color.common_text_black_50
            }
            0 -> R.color.app_trade_orange
            -1 -> R.color.theme
            in 1..Int.MAX_VALUE -> R.color.theme
            else -> R.color.common_text_black_50
        }
    }

    /**
     * Uses the same cases as getBusStatus, so the background matches the text color: 0 gives
     * orange, -1 or a positive count gives green, and everything else gives gray.
     */
    fun getBusStatusBackground(): Int {
        return when (positiveStopsFromCurrentStation) {
            null -> {
                com.fenvolin.soltaria.R.drawable.top_radius12_gray_bg
            }
            0 -> com.fenvolin.soltaria.R.drawable.top_radius12_orange_bg
            -1 -> com.fenvolin.soltaria.R.drawable.top_radius12_green_bg
            in 1..Int.MAX_VALUE -> com.fenvolin.soltaria.R.drawable.top_radius12_green_bg
            else -> com.fenvolin.soltaria.R.drawable.top_radius12_gray_bg
        }
    }

    /**
     * Mirrors getBusStatus but reads negativeStopsFromCurrentStation.
     */
    fun getBusStatusNegative(): Int {
        return when (negativeStopsFromCurrentStation) {
            null -> {
                R.color.common_text_black_50
            }
            0 -> R.color.app_trade_orange
            -1 -> R.color.theme
            in 1..Int.MAX_VALUE -> R.color.theme
            else -> R.color.common_text_black_50
        }
    }

    /**
     * Mirrors getBusStatusBackground for the negative direction.
     */
    fun getBusStatusNegativeBackground(): Int {
        return when (negativeStopsFromCurrentStation) {
            null -> {
                com.fenvolin.soltaria.R.drawable.top_radius12_gray_bg
            }
            0 -> com.fenvolin.soltaria.R.drawable.top_radius12_orange_bg
            -1 -> com.fenvolin.soltaria.R.drawable.top_radius12_green_bg
            in 1..Int.MAX_VALUE -> com.fenvolin.soltaria.R.drawable.top_radius12_green_bg
            else -> com.fenvolin.soltaria.R.drawable.top_radius12_gray_bg
        }
    }

    /**
     * Takes the count as an argument, so a caller can use it for either direction or for a bus
     * list entry. The gray color and status "0" declared below are the defaults kept for -2, -3,
     * -4 and unknown codes. For example, 2 gives the internal_station string formatted with 2,
     * green, and "1". -1 gives green but "0".
     */
    fun getInternalStationsParams(stopsFromCurrentStation:Int):Map<String,String>{
        var info:String
        var color = "#C9CFDB"
        var status = "0"
        when(stopsFromCurrentStation){
            in 1..Int.MAX_VALUE -> {
                info = BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.internal_station,stopsFromCurrentStation)
                color = "#06C561"
                status = "1"
            }
            -1 -> {
                info = BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.arriving)
                color = "#06C561"
                status = "0"
            }
            -2 ->{
                info = BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.not_send_up)
            }
            -3 ->{
                info = BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.no_internal_stations_data)
            }
            -4 ->{
                info = BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.operate_end)
            }
            0 ->{
                info = BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.arrived)
                color = "#FE6D12"
                status = "1"
            }
            else -> {
                // An unknown code, such as -5, leaves info empty and keeps the gray default.
                info = ""
            }
        }
        // Builds a new map on each call. It always holds exactly these three keys.
        val map = HashMap<String,String>()
        map["internal_stations_info"] = info
        map["text_color"] = color
        map["show_signal"] = status
        return map
    }

    /**
     * Special codes map to string resources from the application context. A positive count becomes
     * the number followed by a fixed suffix, so 4 becomes "4" plus the suffix. Null and unlisted
     * negatives return a fixed literal, which is not a resource.
     */
    fun getNegativeStopsFromCurrentStationText() :String {
        return when (negativeStopsFromCurrentStation) {
            0 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.arrived)
            -1 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.arriving)
            -2 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.not_send_up)
            -3 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.no_internal_stations_data)
            -4 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.operate_end)
            in 1..Int.MAX_VALUE-> negativeStopsFromCurrentStation.toString() + "站"
            else -> "暂无数据"
        }
    }

    /**
     * Same mapping as getNegativeStopsFromCurrentStationText, but it reads
     * positiveStopsFromCurrentStation.
     */
    fun getPositiveStopsFromCurrentStationText() :String {
        return when (positiveStopsFromCurrentStation) {
            0 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.arrived)
            -1 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.arriving)
            -2 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.not_send_up)
            -3 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.no_internal_stations_data)
            -4 -> BaseApp.appContext.getString(com.fenvolin.soltaria.R.string.operate_end)
            in 1..Int.MAX_VALUE-> positiveStopsFromCurrentStation.toString() + "站"
            else -> "暂无数据"
        }
    }
}
