/*
 * Converts FavoriteLinesRealTimeData to and from a JSON object whose keys differ from the property
 * names: "endStop" fills endStation, "lastHour" fills endTime, "earlyHour" fills startTime,
 * "startStop" fills startStation, "stopId" and "stopName" fill stationId and stationName, and
 * "nearBus" fills stopsFromCurrentStation. fromJson collects each recognised key into a local,
 * then builds the object with its no-argument constructor and overwrites only the properties that
 * the input supplied. toJson writes the same fourteen keys back in fixed order, so reading what it
 * writes maps every value to the same property. The three field adapters come from the Moshi
 * instance passed in and are reused by both directions.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteLinesRealTimeDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteLinesRealTimeData>() {
    /**
     * Key table for selectName; the position of each name is the index matched in fromJson's when,
     * so inserting or reordering names here silently sends values to the wrong property unless the
     * branches are renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "endStop", "lastHour", "latitude", "lineId", "lineName", "longitude",
        "preTime", "price", "rate", "startStop", "earlyHour", "stopId", "stopName", "nearBus"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endStation");

    /**
     * Built from the primitive double and int types, so these adapters serve the non-nullable
     * numeric properties, unlike the string adapter, which accepts and returns null.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude");
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "preTime");

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"FavoriteLinesRealTimeData"})"
    }

    /**
     * Reads one JSON object and returns a fully built FavoriteLinesRealTimeData; it never returns
     * null, and a JSON null for a numeric key makes it throw instead.
     */
    override fun fromJson(reader: JsonReader): FavoriteLinesRealTimeData {
        // For string properties a null local cannot show whether the key was missing or held an
        // explicit null, so each has an isPresent flag; numeric locals need no flag because a null
        // for them is rejected while parsing.
        var endStation: String? = null
        var isPresent = false
        var endTime: String? = null
        var isPresent1 = false
        var latitude: Double? = null
        var lineId: String? = null
        var isPresent4 = false
        var lineName: String? = null
        var isPresent5 = false
        var longitude: Double? = null
        var preTime: Int? = null
        var price: String? = null
        var isPresent7 = false
        var rate: String? = null
        var isPresent8 = false
        var startStation: String? = null
        var isPresent9 = false
        var startTime: String? = null
        var isPresent10 = false
        var stationId: String? = null
        var isPresent11 = false
        var stationName: String? = null
        var isPresent12 = false
        var stopsFromCurrentStation: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their value, so extra server
                    // fields are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endStation = nullableStringAdapter.fromJson(reader)
                    isPresent = true
                }
                1 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    isPresent1 = true
                }
                // A null from the adapter is turned into an error through Util.unexpectedNull,
                // naming both the property and the JSON key, so a present numeric key must carry a
                // number.
                2 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                3 -> {
                    lineId = nullableStringAdapter.fromJson(reader)
                    isPresent4 = true
                }
                4 -> {
                    lineName = nullableStringAdapter.fromJson(reader)
                    isPresent5 = true
                }
                5 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                6 -> preTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preTime", "preTime", reader)
                7 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    isPresent7 = true
                }
                8 -> {
                    rate = nullableStringAdapter.fromJson(reader)
                    isPresent8 = true
                }
                9 -> {
                    startStation = nullableStringAdapter.fromJson(reader)
                    isPresent9 = true
                }
                10 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    isPresent10 = true
                }
                11 -> {
                    stationId = nullableStringAdapter.fromJson(reader)
                    isPresent11 = true
                }
                12 -> {
                    stationName = nullableStringAdapter.fromJson(reader)
                    isPresent12 = true
                }
                // The error names the property stopsFromCurrentStation and the JSON key nearBus,
                // since the two differ.
                13 -> stopsFromCurrentStation = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "stopsFromCurrentStation", "nearBus", reader)
            }
        }
        reader.endObject()
        // Example: for input {"endStop":null,"latitude":1.5}, endStation becomes null because its
        // flag is set, latitude becomes 1.5, and every other property keeps whatever the
        // no-argument constructor assigned.
        return FavoriteLinesRealTimeData(
        ).apply {
            this.endStation = if (isPresent) endStation else this.endStation
            this.endTime = if (isPresent1) endTime else this.endTime
            this.latitude = latitude ?: this.latitude
            this.lineId = if (isPresent4) lineId else this.lineId
            this.lineName = if (isPresent5) lineName else this.lineName
            this.longitude = longitude ?: this.longitude
            this.preTime = preTime ?: this.preTime
            this.price = if (isPresent7) price else this.price
            this.rate = if (isPresent8) rate else this.rate
            this.startStation = if (isPresent9) startStation else this.startStation
            this.startTime = if (isPresent10) startTime else this.startTime
            this.stationId = if (isPresent11) stationId else this.stationId
            this.stationName = if (isPresent12) stationName else this.stationName
            this.stopsFromCurrentStation = stopsFromCurrentStation
                ?: this.stopsFromCurrentStation
        }
    }

    override fun toJson(writer: JsonWriter, value: FavoriteLinesRealTimeData?) {
        // Writing a null object is refused here; the exception message points callers to
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null string values, in the same key spelling that
        // fromJson reads, with stopsFromCurrentStation going out as nearBus.
        writer.beginObject()
        writer.name("endStop")
        nullableStringAdapter.toJson(writer, value.endStation)
        writer.name("lastHour")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude);
        writer.name("lineId")
        nullableStringAdapter.toJson(writer, value.lineId)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value.lineName)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude);
        writer.name("preTime")
        intAdapter.toJson(writer, value.preTime);
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value.rate)
        writer.name("startStop")
        nullableStringAdapter.toJson(writer, value.startStation)
        writer.name("earlyHour")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, value.stationId)
        writer.name("stopName")
        nullableStringAdapter.toJson(writer, value.stationName)
        writer.name("nearBus")
        intAdapter.toJson(writer, value.stopsFromCurrentStation);
        writer.endObject()
    }
}
