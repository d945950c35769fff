/*
 * Converts NearStationData to and from a JSON object with nine keys through Moshi. fromJson
 * matches each key against the options table, passes its value to a per-type delegate adapter, and
 * clears that key's bit in a mask. The mask then goes to the Kotlin default-arguments constructor,
 * which is found by reflection once and cached in constructorRef, so keys left out fall back to
 * whatever defaults the class declares. toJson writes the same nine keys back in table order.
 * Unknown keys are skipped, and a null distance is rejected.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearStationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearStationData>() {
    /**
     * Positions here fix the indexes selectName returns, from 0 for stationList through 8 for
     * long, and the same index is the bit cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stationList",
            "stationName", "stationId", "distance", "distanceText", "lines", "lineList", "lat",
            "long")

    private val nullableMutableListOfStationInfoAdapter: JsonAdapter<List<StationInfo>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, StationInfo::class.java),
            emptySet(), "stationList")

    /**
     * One adapter serves stationName, stationId and distanceText; the last argument only labels
     * lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "stationName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distance")

    private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "lines")

    private val nullableMutableListOfLineInfoAdapter: JsonAdapter<List<LineInfo>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, LineInfo::class.java),
            emptySet(), "lineList")

    /**
     * The boxed Double type lets lat and long be null; both keys share this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<NearStationData>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("NearStationData").append(')') }

    override fun fromJson(reader: JsonReader): NearStationData {
        // Starts at 0 so an int can still be passed when the key is absent; bit 3 then stays set
        // and the constructor substitutes its own default.
        var distance: Int? = 0
        reader.beginObject()
        // All bits set means every parameter takes its default, and each key read clears its own
        // bit; input holding only stationName and lat leaves 0xFFFFFF7D, with bits 1 and 7
        // cleared.
        var mask0 = -1
        var stationList: List<StationInfo>? = null
        var stationName: String? = null
        var stationId: String? = null
        var distanceText: String? = null
        var lines: List<String>? = null
        var lineList: List<LineInfo>? = null
        var lat: Double? = null
        var long: Double? = null
        while (reader.hasNext()) {
            // A repeated key is simply read again, so its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    stationList = nullableMutableListOfStationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    stationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    stationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for distance throws a JsonDataException naming the path rather
                    // than reaching the int parameter.
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    distanceText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lines = nullableMutableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lineList = nullableMutableListOfLineInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    long = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // selectName consumes nothing when it returns -1, so the name and then its
                    // whole value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<NearStationData>? = constructorRef
        return if (localConstructor == null) {
            // The parameter list must match the synthetic constructor (the nine fields, an int
            // mask, then the marker type); changing a constructor parameter's order or type breaks
            // this lookup at runtime.
            val constructorReal = NearStationData::class.java.getDeclaredConstructor(MutableList::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorReal
            constructorReal
        } else {
            localConstructor
        }.newInstance(stationList,
                stationName,
                stationId,
                distance,
                distanceText,
                lines,
                lineList,
                lat,
                long,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: NearStationData?) {
        if (value == null) {
            // Null is refused here; wrapping with nullSafe() writes JSON null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationList")
        nullableMutableListOfStationInfoAdapter.toJson(writer, value.stationList)
        writer.name("stationName")
        nullableStringAdapter.toJson(writer, value.stationName)
        writer.name("stationId")
        nullableStringAdapter.toJson(writer, value.stationId)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("distanceText")
        nullableStringAdapter.toJson(writer, value.distanceText)
        writer.name("lines")
        nullableMutableListOfStringAdapter.toJson(writer, value.lines)
        writer.name("lineList")
        nullableMutableListOfLineInfoAdapter.toJson(writer, value.lineList)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        nullableDoubleAdapter.toJson(writer, value.long)
        writer.endObject()
    }
}
