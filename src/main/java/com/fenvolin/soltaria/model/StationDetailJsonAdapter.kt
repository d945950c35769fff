/*
 * Converts StationDetail to and from JSON with the keys stopDto and lineList. Each value is handed
 * to the adapter Moshi supplies for its type: StationBaseInfo for the nested object and a list
 * adapter for the LineInfo elements. Unlike the other model adapters, it builds the result through
 * the data class constructor.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A {@code JsonAdapter} for {@link StationDetail}.
 */
class StationDetailJsonAdapter(moshi: Moshi) : JsonAdapter<StationDetail>() {
  /**
   * Index 0 maps stopDto to station and index 1 maps lineList to lines, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stopDto", "lineList")

  /**
   * The nested stopDto object is read by whatever adapter Moshi resolves for StationBaseInfo, so
   * its null and default rules apply inside.
   */
  private val nullableStationBaseInfoAdapter: JsonAdapter<StationBaseInfo?> =
      moshi.adapter(StationBaseInfo::class.java, emptySet(), "station")

  private val nullableListOfLineInfoAdapter: JsonAdapter<MutableList<LineInfo>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, LineInfo::class.java),
      emptySet(), "lines")

  /**
   * 35 is the length of "GeneratedJsonAdapter(StationDetail)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StationDetail").append(')') }

  override fun fromJson(reader: JsonReader): StationDetail {
    var station: StationBaseInfo? = null
    var lines: MutableList<LineInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> station = nullableStationBaseInfoAdapter.fromJson(reader)
        1 -> lines = nullableListOfLineInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key passes null, which is the same as the constructor default, so absent and null
    // input both give null properties.
    return StationDetail(
        station = station,
        lines = lines
        )
  }

  /**
   * A null top-level value throws; use nullSafe() when nulls must be written.
   */
  override fun toJson(writer: JsonWriter, value: StationDetail?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stopDto")
    nullableStationBaseInfoAdapter.toJson(writer, value.station)
    writer.name("lineList")
    nullableListOfLineInfoAdapter.toJson(writer, value.lines)
    writer.endObject()
  }
}
