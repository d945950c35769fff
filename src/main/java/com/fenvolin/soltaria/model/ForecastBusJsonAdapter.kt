/*
 * Reads and writes ForecastBus as a JSON object. fromJson matches keys against options by index,
 * gathers values in locals and records which keys were seen in a bit mask. It then builds the
 * object through the Kotlin synthetic default-argument constructor, found once by reflection and
 * cached. toJson writes all twelve properties in a fixed order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForecastBusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ForecastBus>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("busId", "busNo", "busType",
            "busOrder", "arrived", "longitude", "latitude", "preTime", "rate", "distance", "state",
            "preDateTime")

    /**
     * One adapter is shared by all ten String? properties, and a JSON null yields a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "busId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "distance")

    /**
     * Volatile so a constructor found on one thread is seen by others. If two threads race, each
     * does its own lookup and both get an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ForecastBus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ForecastBus)"

    override fun fromJson(reader: JsonReader): ForecastBus {
        var busId: String? = null
        var busNo: String? = null
        var busType: String? = null
        var busOrder: String? = null
        var arrived: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var preTime: String? = null
        var rate: String? = null
        var distance: Int? = null
        var state: Int? = null
        var preDateTime: String? = null
        // Starts with all bits set, and each key read clears its bit (bit 0 for busId up to bit 11
        // for preDateTime). A set bit tells the synthetic constructor to use the default for that
        // parameter. If only busId and distance arrive, the mask becomes 0xfffffdfe.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching option, or -1 when the key is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    busId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    busNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    busType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    busOrder = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    arrived = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    preTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    rate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    state = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    preDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key has already been consumed by skipName, and this discards its value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return run {
            // Signature of the synthetic constructor: the twelve properties, an Int mask and the
            // DefaultConstructorMarker type. Int uses javaObjectType here because distance and
            // state are Int?.
            val localConstructor = constructorRef ?: 
                ForecastBus::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // A key that was absent passes null for its value, but its mask bit is still set, so
            // the constructor applies the declared default. That default is also null for every
            // property here.
            val `instance` = localConstructor.newInstance(
                    busId,
                    busNo,
                    busType,
                    busOrder,
                    arrived,
                    longitude,
                    latitude,
                    preTime,
                    rate,
                    distance,
                    state,
                    preDateTime,
                    mask,
                    /* DefaultConstructorMarker */ null)
            // Returns from fromJson itself, not just from the run block.
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: ForecastBus?) {
        // This adapter does not accept null; nullSafe() adds a wrapper that writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null. Whether that key/null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("busId")
        nullableStringAdapter.toJson(writer, value.busId)
        writer.name("busNo")
        nullableStringAdapter.toJson(writer, value.busNo)
        writer.name("busType")
        nullableStringAdapter.toJson(writer, value.busType)
        writer.name("busOrder")
        nullableStringAdapter.toJson(writer, value.busOrder)
        writer.name("arrived")
        nullableStringAdapter.toJson(writer, value.arrived)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("preTime")
        nullableStringAdapter.toJson(writer, value.preTime)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value.rate)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.name("state")
        nullableIntAdapter.toJson(writer, value.state)
        writer.name("preDateTime")
        nullableStringAdapter.toJson(writer, value.preDateTime)
        writer.endObject()
    }
}
