/*
 * Converts BusTime to and from a JSON object with Moshi. Reading matches each key against a fixed
 * name table and decodes its value with a shared String or Int adapter. It also clears one bit in
 * a mask for each key it sees. The object is then built through BusTime's defaults constructor,
 * which is found once by reflection and cached. Writing emits all eight keys in a fixed order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BusTimeJsonAdapter(moshi: Moshi) : JsonAdapter<BusTime>() {
    /**
     * The order of these names sets the index that selectName returns in fromJson, so 0 is arrived
     * and 7 is rate. Reordering them means changing the when branches and mask bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("arrived", "busId", "busOrder", "busType", "latitude", "longitude", "preTime", "rate")
    /**
     * One nullable String adapter serves all seven String fields, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "arrived")
    /**
     * Uses the boxed Int type so preTime can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "preTime")
    /**
     * The constructor is looked up on the first fromJson call and reused after that. Volatile
     * makes a stored value visible to other threads, and threads racing on the first call each
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BusTime>? = null

    override fun toString(): String {
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("BusTime").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): BusTime {
        reader.beginObject()
        // Every bit starts set, one bit per field in options order, and a bit that is still set
        // means its key never appeared.
        var mask = -1
        var arrived: String? = null
        var busId: String? = null
        var busOrder: String? = null
        var busType: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var preTime: Int? = null
        var rate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    arrived = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 for arrived, and each branch below clears the bit at its own
                    // index, so a key with an explicit JSON null still counts as present.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    busId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    busOrder = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    busType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    latitude = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    longitude = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    preTime = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    rate = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // Keys not found in options are skipped together with their values, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is Kotlin's defaults constructor, which takes the eight fields, then an int
            // mask and a DefaultConstructorMarker.
            localConstructor = BusTime::class.java.getDeclaredConstructor( String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        // Fields whose mask bit is still set get their declared default. For example, JSON with
        // only busId and preTime clears bits 1 and 6, so the other six fields take their defaults,
        // which are all null here.
        return localConstructor!!.newInstance(arrived, busId, busOrder, busType, latitude, longitude, preTime, rate, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BusTime?) {
        // A null value is refused, so writing null needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including ones whose value is null, in the same order as options,
        // each through the adapter for its type.
        writer.beginObject()
        writer.name("arrived")
        this.nullableStringAdapter.toJson(writer, value.arrived)
        writer.name("busId")
        this.nullableStringAdapter.toJson(writer, value.busId)
        writer.name("busOrder")
        this.nullableStringAdapter.toJson(writer, value.busOrder)
        writer.name("busType")
        this.nullableStringAdapter.toJson(writer, value.busType)
        writer.name("latitude")
        this.nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        this.nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("preTime")
        this.nullableIntAdapter.toJson(writer, value.preTime)
        writer.name("rate")
        this.nullableStringAdapter.toJson(writer, value.rate)
        writer.endObject()
    }
}
