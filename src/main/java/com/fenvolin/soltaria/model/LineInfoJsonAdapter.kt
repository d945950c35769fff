/*
 * Converts LineInfo to and from JSON with Moshi. fromJson reads each known name into a local
 * variable and clears one bit of mask0 for every field that was present. It then builds the object
 * through LineInfo's default-argument constructor, so absent fields take their declared Kotlin
 * defaults rather than these locals. toJson writes every property in a fixed order using per-type
 * delegate adapters obtained once from the Moshi instance.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineInfo>() {
  /**
   * selectName returns the index into this list, so positions 0 to 6 must stay aligned with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineId", "realLineId",
      "lineName", "nextStationName", "endStationName", "stopsFromCurrentStation", "busList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lineId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "stopsFromCurrentStation")

  private val nullableMutableListOfBusTimeAdapter: JsonAdapter<MutableList<BusTime>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BusTime::class.java),
      emptySet(), "busList")

  @Volatile
  private var constructorRef: Constructor<LineInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LineInfo").append(')') }

  override fun fromJson(reader: JsonReader): LineInfo {
    // Every bit starts set, and clearing bit n records that field n was read. For example, JSON
    // holding only lineName clears bit 2 (0xfffffffb) and leaves the other bits set. The
    // constructor then applies the defaults, so stopsFromCurrentStation becomes -3, not this local
    // 0.
    var mask0 = -1
    var lineId: String? = null
    var realLineId: String? = null
    var lineName: String? = null
    var nextStationName: String? = null
    var endStationName: String? = null
    var stopsFromCurrentStation: Int = 0
    var busList: MutableList<BusTime>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lineId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          realLineId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lineName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nextStationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          endStationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // The property is a non-null Int, so an explicit JSON null throws instead of falling
          // back to the default.
          stopsFromCurrentStation = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("stopsFromCurrentStation", "stopsFromCurrentStation", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          busList = nullableMutableListOfBusTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up reflectively once and cached in constructorRef; concurrent
    // first calls may each do the lookup and store an equivalent result.
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // The parameters are the seven properties followed by the Int mask and the marker type
      // Kotlin appends to a constructor with default arguments.
      localConstructorRef = LineInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
    }
    // mask0 tells the constructor which defaults to apply, and the trailing null fills the marker
    // slot.
    val result = localConstructorRef.newInstance(
        lineId,
        realLineId,
        lineName,
        nextStationName,
        endStationName,
        stopsFromCurrentStation,
        busList,
        mask0,
        null
    )
    return result
  }

  /**
   * Writes all seven names in declaration order; a null value is rejected, so callers that need
   * nulls must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: LineInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineId")
    nullableStringAdapter.toJson(writer, value.lineId)
    writer.name("realLineId")
    nullableStringAdapter.toJson(writer, value.realLineId)
    writer.name("lineName")
    nullableStringAdapter.toJson(writer, value.lineName)
    writer.name("nextStationName")
    nullableStringAdapter.toJson(writer, value.nextStationName)
    writer.name("endStationName")
    nullableStringAdapter.toJson(writer, value.endStationName)
    writer.name("stopsFromCurrentStation")
    intAdapter.toJson(writer, value.stopsFromCurrentStation)
    writer.name("busList")
    nullableMutableListOfBusTimeAdapter.toJson(writer, value.busList)
    writer.endObject()
  }
}
