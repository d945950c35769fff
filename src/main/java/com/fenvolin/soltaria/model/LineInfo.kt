/*
 * Maps a line's stopsFromCurrentStation code to display resources: colour and background resource
 * ids, a display string, and a string map of text, colour, signal and font settings. Each mapping
 * is a when over the same code. 0, -1 and positive counts are the live states. Every other value,
 * including the default -3 used when the field is missing from JSON, gets the out-of-service
 * styling.
 */
package com.fenvolin.soltaria.model

import android.content.Context
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineInfo(
    var lineId: String? = null,
    var realLineId: String? = null,
    var lineName: String? = null,
    var nextStationName: String? = null,
    var endStationName: String? = null,
    var stopsFromCurrentStation: Int = -3,
    var busList: MutableList<BusTime>? = null
) {

    /**
     * -1 and positive counts share the theme colour, while -2, -3, -4 and anything below -4 all
     * take common_text_black_50, so an unset value (-3) looks the same as -2.
     */
    val busStatus: Int
        get() = when (stopsFromCurrentStation) {
            0 -> R.color.app_trade_orange
            -1 -> R.color.theme
            in 1..Int.MAX_VALUE -> R.color.theme
            else -> R.color.common_text_black_50
        }

    /**
     * Same split as busStatus: 0 gets the orange drawable, -1 and positive counts the green one,
     * and every other value the gray one.
     */
    val busStatusBackground: Int
        get() = when (stopsFromCurrentStation) {
            0 -> com.fenvolin.soltaria.R.drawable.top_radius12_orange_bg
            -1 -> com.fenvolin.soltaria.R.drawable.top_radius12_green_bg
            in 1..Int.MAX_VALUE -> com.fenvolin.soltaria.R.drawable.top_radius12_green_bg
            else -> com.fenvolin.soltaria.R.drawable.top_radius12_gray_bg

        }

    // Positive values are stop counts; 0 arrived, -1 arriving, -2 not departed, -3/-4 out of service
    fun getInternalStationsParams(stopsFromCurrentStation: Int): Map<String, String> {
        // Uses the argument, not the property of the same name, so callers can style any code; all
        // four keys are always set, each as a String.
        val params: MutableMap<String, String> = HashMap()
        // Strings are resolved through BaseApp.appContext, so no caller-supplied Context is
        // needed.
        val context: Context = BaseApp.appContext
        params["internal_stations_info"] =
            when (stopsFromCurrentStation) {
                0 -> context.getString(com.fenvolin.soltaria.R.string.arrived)
                -1 -> context.getString(com.fenvolin.soltaria.R.string.arriving)
                -2 -> context.getString(com.fenvolin.soltaria.R.string.not_send_up)
                -3 -> context.getString(com.fenvolin.soltaria.R.string.operate_end)
                -4 -> context.getString(com.fenvolin.soltaria.R.string.operate_end)
                in 1..Int.MAX_VALUE -> context.getString(
                    com.fenvolin.soltaria.R.string.internal_station,
                    stopsFromCurrentStation
                )
                else -> ""
            }
        params["text_color"] =
            when (stopsFromCurrentStation) {
                0 -> "#FE6D12"

                -1 -> "#06C561"

                -2 -> "#C9CFDB"

                -3 -> "#C9CFDB"

                -4 -> "#C9CFDB"

                in 1..Int.MAX_VALUE -> "#06C561"

                else -> "#C9CFDB"
            }
        // show_signal is "1" only for 0 and positive counts.
        params["show_signal"] =
            when (stopsFromCurrentStation) {
                0 -> "1"

                -1 -> "0"

                -2 -> "0"

                -3 -> "0"

                -4 -> "0"

                in 1..Int.MAX_VALUE -> "1"

                else -> "0"
            }
        // Font size "20" is used for 0, -1 and positive counts, and "14" for all other values.
        params["text_font"] =
            when (stopsFromCurrentStation) {
                0 -> "20"

                -1 -> "20"

                -2 -> "14"

                -3 -> "14"

                -4 -> "14"

                in 1..Int.MAX_VALUE -> "20"

                else -> "14"
            }
        return params
    }

    /**
     * Hard-coded text rather than string resources, unlike getInternalStationsParams; for 5 this
     * yields "5" followed by 站, and values below -4 get the same text as -3 and -4.
     */
    val stopsFromCurrentStationText: String
        get() = when (stopsFromCurrentStation) {
            0 -> {
                "已到站"
            }
            -1 -> {
                "即将到站"
            }

            -2 -> {
                "暂未发车"
            }

            -3, -4 -> {
                "不在运营时间内"
            }

            in 1..Int.MAX_VALUE -> {
                stopsFromCurrentStation.toString() + "站"
            }

            else -> {
                "不在运营时间内"
            }
        }
}
