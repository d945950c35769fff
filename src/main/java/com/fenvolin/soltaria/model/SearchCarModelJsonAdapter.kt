/*
 * Reads and writes SearchCarModel as a JSON object with six keys, using a nullable String adapter
 * for the four ids and a Double adapter for the coordinates. While reading, each string key clears
 * its own bit in a mask so the defaults constructor knows which were given. The two coordinates
 * have no default and must be present and non-null, or reading fails. The constructor is resolved
 * by reflection on first use and kept in a volatile field for later calls.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SearchCarModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchCarModel>() {
  /**
   * Option indices 0 to 5 follow this order and match the cases in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("lineId", "lineName", "busNo", "busId", "longitude", "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lineId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  @Volatile
  private var constructorRef: Constructor<SearchCarModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchCarModel"})"

  override fun fromJson(reader: JsonReader): SearchCarModel {
    var lineId: String? = null
    var lineName: String? = null
    var busNo: String? = null
    var busId: String? = null
    // Boxed so that null means the key has not been seen yet.
    var longitude: Double? = null
    var latitude: Double? = null
    // A cleared bit marks a constructor parameter that was read, a set bit lets the default apply.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lineId = nullableStringAdapter.fromJson(reader)
          // Bits 0 to 3 belong to lineId, lineName, busNo and busId in that order; reading only
          // lineId and busNo leaves the mask at 0xfffffffa, which is -6.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lineName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          busNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          busId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // A JSON null for a coordinate fails at once instead of falling back, since the
        // constructor parameter is a primitive double with no default.
        4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        5 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<SearchCarModel> = this.constructorRef
        ?: SearchCarModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // Coordinates that never appeared throw a missing-property error before the constructor is
    // called.
    return localConstructor.newInstance(
        lineId,
        lineName,
        busNo,
        busId,
        longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchCarModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineId")
    nullableStringAdapter.toJson(writer, value.lineId)
    writer.name("lineName")
    nullableStringAdapter.toJson(writer, value.lineName)
    writer.name("busNo")
    nullableStringAdapter.toJson(writer, value.busNo)
    writer.name("busId")
    nullableStringAdapter.toJson(writer, value.busId)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.endObject()
  }
}
