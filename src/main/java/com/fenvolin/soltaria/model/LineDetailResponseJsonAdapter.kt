/*
 * Converts LineDetailResponse to and from JSON under the wire names lineDetailBaseDto,
 * stopDetailList and lineBusDtoList. The nested values go through adapters that Moshi supplies for
 * BusLine, List<BusStop> and List<SoltaRia>. fromJson tracks the keys it sees in a mask and then
 * builds the object through the cached default-argument constructor.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineDetailResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LineDetailResponse>() {
    /**
     * The order must match the indexes 0 to 2 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineDetailBaseDto",
            "stopDetailList", "lineBusDtoList")

    private val nullableBusLineAdapter: JsonAdapter<BusLine?> = moshi.adapter(BusLine::class.java,
            emptySet(), "line")

    /**
     * Built with a parameterized List type so that each element is decoded as BusStop rather than
     * as a raw map.
     */
    private val nullableListOfBusStopAdapter: JsonAdapter<List<BusStop>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BusStop::class.java),
            emptySet(), "stations")

    private val nullableListOfSoltaRiaAdapter: JsonAdapter<List<SoltaRia>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SoltaRia::class.java),
            emptySet(), "busInfo")

    @Volatile
    private var constructorRef: Constructor<LineDetailResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LineDetailResponse)"

    override fun fromJson(reader: JsonReader): LineDetailResponse {
        var line: BusLine? = null
        var stations: List<BusStop>? = null
        var busInfo: List<SoltaRia>? = null
        // Bits 0 to 2 stand for line, stations and busInfo. For JSON that has only stopDetailList,
        // the mask ends as 0xfffffffd, so line and busInfo take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    line = nullableBusLineAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    stations = nullableListOfBusStopAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    busInfo = nullableListOfSoltaRiaAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return run {
            // Both Lists use the erased List class in the signature, because that is how the
            // constructor's parameters appear at runtime.
            val localConstructor = constructorRef ?: 
                LineDetailResponse::class.java.getDeclaredConstructor(
                BusLine::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            val `instance` = localConstructor.newInstance(
                    line,
                    stations,
                    busInfo,
                    mask,
                    /* DefaultConstructorMarker */ null)
            // Exits fromJson directly with the constructed object.
            return instance
        }
    }

    /**
     * Throws on a null value; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: LineDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written under their @Json wire names, not the Kotlin property names.
        writer.beginObject()
        writer.name("lineDetailBaseDto")
        nullableBusLineAdapter.toJson(writer, value.line)
        writer.name("stopDetailList")
        nullableListOfBusStopAdapter.toJson(writer, value.stations)
        writer.name("lineBusDtoList")
        nullableListOfSoltaRiaAdapter.toJson(writer, value.busInfo)
        writer.endObject()
    }
}
