/*
 * Converts BusLine objects to and from JSON objects with Moshi. fromJson matches each key against
 * the options table, reads ten nullable strings and one boolean, and records in a bitmask which
 * keys it saw. It then builds the object through a constructor found by reflection that fills
 * absent fields with their defaults, and caches that constructor across calls. toJson writes all
 * eleven keys in a fixed order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("unused", "DEPRECATION")
class BusLineJsonAdapter(
    moshi: Moshi) : JsonAdapter<BusLine>() {

  /**
   * Key order matters: selectName returns the position in this list, and both the when branches in
   * fromJson and the bits of mask0 follow it, so a new key has to be appended and given the next
   * index and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineId", "direction", "endStop", "startStop",
      "earlyHour", "lastHour", "price", "lineName", "startStationName", "currentTime", "mAsLast")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
				java.lang.String::class.java, emptySet(),
				"lineId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
				java.lang.Boolean.TYPE, emptySet(),
				"mAsLast")

  @Volatile
  private var constructorRef: Constructor<BusLine>? = null

  override fun toString(): String {
		val sb = StringBuilder(29)
		sb.append("GeneratedJsonAdapter(").append("BusLine").append(')')
		return sb.toString()
	}

  override fun fromJson(reader: JsonReader): BusLine {
    // Starts as false so that a non-null value is passed even when the key is absent; its mask0
    // bit then stays set, so the constructor's default is used instead.
    var mAsLast: Boolean? = false
    reader.beginObject()
    // With all bits set, every parameter takes its default in Kotlin's synthetic default-arguments
    // constructor. Each key read clears its own bit, index i clearing bit i, since 0-0x2 is ~0x1,
    // 0-0x3 is ~0x2 and so on. Example: JSON with only lineId and price clears bits 0 and 6,
    // leaving ~0x41, which is -66.
    var mask0 = -1
    var lineId: String? = null
    var direction: String? = null
    var endStop: String? = null
    var startStop: String? = null
    var earlyHour: String? = null
    var lastHour: String? = null
    var price: String? = null
    var lineName: String? = null
    var startStationName: String? = null
    var currentTime: String? = null
    while (reader.hasNext()) {
      // A known key that appears twice overwrites the value read earlier.
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key is dropped together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lineId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x2
        }
        1 -> {
          direction = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x3
        }
        2 -> {
          endStop = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x5
        }
        3 -> {
          startStop = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x9
        }
        4 -> {
          earlyHour = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x11
        }
        5 -> {
          lastHour = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x21
        }
        6 -> {
          price = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x41
        }
        7 -> {
          lineName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x81
        }
        8 -> {
          startStationName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x101
        }
        9 -> {
          currentTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0-0x201
        }
        // A JSON null here throws rather than being kept, because the field is a non-null boolean.
        10 -> {
          mAsLast = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAsLast",
              "mAsLast", reader)
          mask0 = mask0 and 0-0x401
        }
      }
    }
    reader.endObject()
    // Always goes through the synthetic defaults constructor; mask0 marks the fields that were present
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BusLine>? = this.constructorRef
            ?: BusLine::class.java.getDeclaredConstructor(java.lang.String::class.java,
            java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
            java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
            java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
            java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter; the !! cannot trigger, because
    // getDeclaredConstructor throws instead of returning null.
    val localInstance = localConstructor!!.newInstance(lineId, direction, endStop,
        startStop, earlyHour, lastHour, price, lineName, startStationName, currentTime,
        mAsLast, mask0, null)
    return localInstance
  }

  override fun toJson(writer: JsonWriter, value_: BusLine?) {
    // A null value throws NullPointerException with this message; callers that may pass null need
    // the nullSafe() wrapper.
    @Suppress("NAME_SHADOWING")val nullSafe_v: BusLine = Objects.requireNonNull<BusLine>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
    writer.name("lineId")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.lineId)
    writer.name("direction")
    // The JSON key "direction" is written from reverseId, while fromJson passes the same key as
    // the constructor's second argument.
    this.nullableStringAdapter.toJson(writer, nullSafe_v.reverseId)
    writer.name("endStop")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.endStop)
    writer.name("startStop")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.startStop)
    writer.name("earlyHour")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.earlyHour)
    writer.name("lastHour")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.lastHour)
    writer.name("price")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.price)
    writer.name("lineName")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.lineName)
    writer.name("startStationName")
    this.nullableStringAdapter.toJson(writer, nullSafe_v.startStationName)
    writer.name("currentTime")
    // The "currentTime" key is written from property b.
    this.nullableStringAdapter.toJson(writer, nullSafe_v.b)
    writer.name("mAsLast")
    this.booleanAdapter.toJson(writer, nullSafe_v.mAsLast)
    writer.endObject()
  }

}
