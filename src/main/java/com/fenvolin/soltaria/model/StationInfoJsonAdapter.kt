/*
 * Moshi adapter that reads and writes StationInfo as a flat JSON object with seven properties.
 * fromJson matches each key against a prebuilt Options table and skips unknown keys. It then
 * builds the object with its no-argument constructor and overwrites only the properties the JSON
 * actually supplied, so absent keys keep the constructor's defaults. toJson writes the same seven
 * properties in a fixed order, and it throws when given null unless the adapter is wrapped with
 * nullSafe().
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StationInfo>() {
    /**
     * The order here is the contract for the when branches in fromJson: selectName returns 0 for
     * distance through 6 for stopNo, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "latitude", "longitude",
            "stopDesc", "stopId", "stopName", "stopNo")
    /**
     * distance uses a non-null Int adapter, so a JSON null for it is rejected instead of being
     * stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "distance")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "latitude")
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "stopNo")

    override fun toString(): String = StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("StationInfo")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): StationInfo {
        reader.beginObject()
        var distance: Int? = null
        var latitude: String? = null
        var longitude: String? = null
        var stopDesc: String? = null
        var stopId: String? = null
        var stopName: String? = null
        var stopNo: Int? = null
        // These flags record whether a nullable key appeared. An explicit JSON null can then
        // overwrite the default, while an absent key leaves the default in place.
        var latitude_set = false
        var longitude_set = false
        var stopDesc_set = false
        var stopId_set = false
        var stopName_set = false
        var stopNo_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would be left
                    // positioned inside the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for distance throws here. A missing key simply leaves the
                    // local variable null.
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                            "distance", reader)
                }
                1 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    latitude_set = true
                }
                2 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    longitude_set = true
                }
                3 -> {
                    stopDesc = nullableStringAdapter.fromJson(reader)
                    stopDesc_set = true
                }
                4 -> {
                    stopId = nullableStringAdapter.fromJson(reader)
                    stopId_set = true
                }
                5 -> {
                    stopName = nullableStringAdapter.fromJson(reader)
                    stopName_set = true
                }
                6 -> {
                    stopNo = nullableIntAdapter.fromJson(reader)
                    stopNo_set = true
                }
            }
        }
        reader.endObject()
        // The constructor supplies defaults. Each property below is replaced only if the JSON
        // carried it, so {"stopId":"9"} changes stopId alone.
        val result = StationInfo()
        // distance needs no flag because a value that was read can never be null, so null here
        // means only that the key was absent.
        result.distance = distance ?: result.distance
        result.latitude = if (latitude_set) latitude else result.latitude
        result.longitude = if (longitude_set) longitude else result.longitude
        result.stopDesc = if (stopDesc_set) stopDesc else result.stopDesc
        result.stopId = if (stopId_set) stopId else result.stopId
        result.stopName = if (stopName_set) stopName else result.stopName
        result.stopNo = if (stopNo_set) stopNo else result.stopNo
        return result
    }

    override fun toJson(writer: JsonWriter, value: StationInfo?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("stopDesc")
        nullableStringAdapter.toJson(writer, value.stopDesc)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, value.stopId)
        writer.name("stopName")
        nullableStringAdapter.toJson(writer, value.stopName)
        writer.name("stopNo")
        nullableIntAdapter.toJson(writer, value.stopNo)
        writer.endObject()
    }
}
