/*
 * Room type converter that stores a List<StationInfo> as one JSON string column and rebuilds it
 * with Gson, using a TypeToken so the element type survives generic erasure.
 */
package com.fenvolin.soltaria.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StationInfoConverter {



    @TypeConverter
    fun jsonToModel(json:String):List<StationInfo> {
        val typeToken =  object :TypeToken<List<StationInfo>>(){}.type
        val model :List<StationInfo> = Gson().fromJson(json,typeToken)
        return model
    }

    @TypeConverter
    fun modelToJson(model: List<StationInfo>):String {
        val json : String = Gson().toJson(model)

        return json
    }
}
