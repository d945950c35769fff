/*
 * Converts NearByStation to and from JSON with Moshi. fromJson reads the four known keys through
 * element adapters fetched once in the constructor, skips every other key, and records which keys
 * were seen in a bit mask. It then builds the object through Kotlin's default-argument
 * constructor, so absent keys keep their declared defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NearByStationJsonAdapter(moshi: Moshi) : JsonAdapter<NearByStation>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 stationList, 1 stationName, 2
     * lines, 3 lineList, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stationList", "stationName", "lines", "lineList")

    /**
     * Each element adapter is resolved from Moshi once, when this adapter is built, and reused for
     * every read and write.
     */
    private val nullableMutableListOfStationInfoAdapter: JsonAdapter<MutableList<StationInfo>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, StationInfo::class.java), kotlin.collections.emptySet(), "stationList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "stationName")

    private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), kotlin.collections.emptySet(), "lines")

    private val nullableMutableListOfLineInfoAdapter: JsonAdapter<MutableList<LineInfo>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, LineInfo::class.java), kotlin.collections.emptySet(), "lineList")

    /**
     * Caches the reflective constructor lookup after the first fromJson; volatile so a value
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<NearByStation>? = null

    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("NearByStation").append(')') }

    public override fun fromJson(reader: JsonReader): NearByStation {
        var stationList: MutableList<StationInfo>? = null
        var stationName: String? = null
        var lines: MutableList<String>? = null
        var lineList: MutableList<LineInfo>? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys both the name and the value are skipped, and no mask bit
                    // changes.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // instead of the default; here both are null anyway.
                    stationList = nullableMutableListOfStationInfoAdapter.fromJson(reader)
                    // Clears bit 0. For example, if the JSON holds only stationName and lines,
                    // mask0 ends as 0xfffffff9, so bits 0 and 3 stay set and stationList and
                    // lineList take their defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    stationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lines = nullableMutableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lineList = nullableMutableListOfLineInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The signature is the four properties, the Int mask and the DefaultConstructorMarker
        // type, which is the synthetic constructor Kotlin emits for default arguments.
        val localConstructor: Constructor<NearByStation> = this.constructorRef ?:
        NearByStation::class.java.getDeclaredConstructor(MutableList::class.java, String::class.java, MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(
                stationList,
                stationName,
                lines,
                lineList,
                mask0,
                null
        )
    }

    public override fun toJson(writer: JsonWriter, value: NearByStation?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stationList")
        nullableMutableListOfStationInfoAdapter.toJson(writer, value.stationList as MutableList<StationInfo>?)
        writer.name("stationName")
        nullableStringAdapter.toJson(writer, value.stationName)
        writer.name("lines")
        nullableMutableListOfStringAdapter.toJson(writer, value.lines as MutableList<String>?)
        writer.name("lineList")
        nullableMutableListOfLineInfoAdapter.toJson(writer, value.lineList as MutableList<LineInfo>?)
        writer.endObject()
    }
}
