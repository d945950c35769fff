/*
 * Describes each subway line by a hex display colour, a keyword and two drawable resources (plain
 * and round icon), and resolves a step name to one line by substring checks.
 */
package com.fenvolin.soltaria.model

import com.fenvolin.soltaria.R

/**
 * Properties are var and each enum entry is one shared instance, so an assignment changes that
 * line for every user in the process.
 */
enum class SubwayLine(var color: String, var keyword: String, var imgRes: Int = 0, var roundImgRes: Int = 0) {
    LINE1("#008CD3", "1", R.drawable.icon_subway, R.drawable.icon_round_subway),
    LINE2("#CB1732", "2", R.drawable.icon_subway2, R.drawable.icon_round_subway2),
    LINE3("#C265A4", "3", R.drawable.icon_subway3, R.drawable.icon_round_subway3),
    LINE4("#38B09E", "4",R.drawable.icon_subway4,R.drawable.icon_round_subway4),
    LINE5("#C4D700", "5",R.drawable.icon_subway5,R.drawable.icon_round_subway5),
    LINE6("#757CBB", "6",R.drawable.icon_subway6,R.drawable.icon_round_subway6),
    LINE9("#FFA512", "9",R.drawable.icon_subway9,R.drawable.icon_round_subway9),
    LINE_AIRPORT("#00C6DD", "机场",R.drawable.icon_subway_airport,R.drawable.icon_round_subway_airport);

    companion object{
        fun matchSubLine(stepName:String):SubwayLine{
            if(stepName.contains("1")){
                return LINE1
            }else if(stepName.contains("2")){
                return LINE2
            }else if(stepName.contains("3")){
                return LINE3
            }else if(stepName.contains("4")){
                return LINE4
            }else if(stepName.contains("5")){
                return LINE5
            }else if(stepName.contains("6")){
                return LINE6
            }else if(stepName.contains("9")){
                return LINE9
            }else if(stepName.contains("机场")){
                return LINE_AIRPORT
            }
            // A name with none of the keywords, including an empty one, falls back to LINE1.
            return LINE1
        }
    }
}
