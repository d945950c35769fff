/*
 * Converts SearchedStation to and from JSON with the keys stopName and stops. fromJson gathers
 * both values, skips unknown keys, and then fills a new instance. Each element of the stops array
 * goes through Moshi's adapter for StationInfo. toJson writes both keys in a fixed order and
 * rejects a null top-level value.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A {@code JsonAdapter} for {@link SearchedStation}.
 */
class SearchedStationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchedStation>() {
  /**
   * The indices match the branches in fromJson: 0 is stopName and 1 is stops.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stopName", "stops")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stationName")

  /**
   * The parameterized MutableList<StationInfo> type makes Moshi build a list adapter that reads
   * each array element as a StationInfo.
   */
  private val nullableListOfStationInfoAdapter:
      JsonAdapter<MutableList<StationInfo>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, StationInfo::class.java),
      emptySet(), "stops")

  /**
   * 37 is the length of "GeneratedJsonAdapter(SearchedStation)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SearchedStation").append(')') }

  override fun fromJson(reader: JsonReader): SearchedStation {
    var stationName: String? = null
    var stops: MutableList<StationInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stationName = nullableStringAdapter.fromJson(reader)
        1 -> stops = nullableListOfStationInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped together with their whole value, so nested data does not
          // break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchedStation().apply {
      // The defaults are null, so a missing or null key leaves the property null rather than an
      // empty list.
      this.stationName = stationName ?: this.stationName
      this.stops = stops ?: this.stops
    }
  }

  /**
   * Throws on a null value; wrap with nullSafe() to write nullable stations.
   */
  override fun toJson(writer: JsonWriter, value: SearchedStation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stopName")
    nullableStringAdapter.toJson(writer, value.stationName)
    writer.name("stops")
    nullableListOfStationInfoAdapter.toJson(writer, value.stops)
    writer.endObject()
  }
}
