/*
 * Converts StationBaseInfo to and from JSON with the keys latitude, longitude, stopId and
 * stopName. The coordinates use a non-null Double adapter: a missing key keeps 0.0, but an
 * explicit JSON null throws. The string fields accept null freely. fromJson collects values into
 * nullable locals and applies them to a new instance, while toJson always writes all four keys.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A {@code JsonAdapter} for {@link StationBaseInfo}.
 */
class StationBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StationBaseInfo>() {
  /**
   * The order fixes the indices: 0 latitude, 1 longitude, 2 stopId, 3 stopName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "stopId",
      "stopName")

  /**
   * This adapter is non-null, so it never yields null for a JSON number and rejects a JSON null.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stationId")

  /**
   * 37 equals the length of "GeneratedJsonAdapter(StationBaseInfo)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StationBaseInfo").append(')') }

  override fun fromJson(reader: JsonReader): StationBaseInfo {
    var latitude: Double? = null
    var longitude: Double? = null
    var stationId: String? = null
    var stationName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws an error naming the latitude field, instead of silently becoming
        // 0.0.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        2 -> stationId = nullableStringAdapter.fromJson(reader)
        3 -> stationName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StationBaseInfo().apply {
      // The locals are nullable only to tell "absent" apart from a read value; an absent
      // coordinate keeps the 0.0 default.
      this.latitude = latitude ?: this.latitude
      this.longitude = longitude ?: this.longitude
      this.stationId = stationId ?: this.stationId
      this.stationName = stationName ?: this.stationName
    }
  }

  override fun toJson(writer: JsonWriter, value: StationBaseInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    // Coordinates are always written as numbers, so an unset one appears as 0.0.
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("stopId")
    nullableStringAdapter.toJson(writer, value.stationId)
    writer.name("stopName")
    nullableStringAdapter.toJson(writer, value.stationName)
    writer.endObject()
  }
}
