/*
 * Converts SearchedLine to and from a JSON object whose keys are endStop, lastHour, lineId,
 * lineName, price, startStop and earlyHour. fromJson reads each key into a local variable, skips
 * unknown keys, and copies the results into a new instance once the object is closed. toJson
 * writes the same seven keys in that order. A single nullable string adapter handles every field,
 * so a JSON null or a missing key leaves that property null.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A {@code JsonAdapter} for {@link SearchedLine}.
 */
class SearchedLineJsonAdapter(moshi: Moshi) : JsonAdapter<SearchedLine>() {
  /**
   * selectName returns an index into this list, so the branches in fromJson must follow this
   * order; for example, "lineName" is index 3 and lands in lineNum.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endStop", "lastHour", "lineId",
      "lineName", "price", "startStop", "earlyHour")

  /**
   * One adapter, built once per Moshi instance, is reused for all seven string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endStation")

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(SearchedLine)": 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchedLine").append(')') }

  override fun fromJson(reader: JsonReader): SearchedLine {
    var endStation: String? = null
    var endTime: String? = null
    var lineId: String? = null
    var lineNum: String? = null
    var price: String? = null
    var startStation: String? = null
    var startTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, and the last value read wins.
      when (reader.selectName(options)) {
        0 -> endStation = nullableStringAdapter.fromJson(reader)
        1 -> endTime = nullableStringAdapter.fromJson(reader)
        2 -> lineId = nullableStringAdapter.fromJson(reader)
        3 -> lineNum = nullableStringAdapter.fromJson(reader)
        4 -> price = nullableStringAdapter.fromJson(reader)
        5 -> startStation = nullableStringAdapter.fromJson(reader)
        6 -> startTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so an unknown nested object or array is
          // consumed whole and the loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchedLine().apply {
      // Each property starts as null, so the elvis fallback only keeps null; absent keys and JSON
      // nulls end the same way.
      this.endStation = endStation ?: this.endStation
      this.endTime = endTime ?: this.endTime
      this.lineId = lineId ?: this.lineId
      this.lineNum = lineNum ?: this.lineNum
      this.price = price ?: this.price
      this.startStation = startStation ?: this.startStation
      this.startTime = startTime ?: this.startTime
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchedLine?) {
    // A null top-level value is rejected; callers that need nulls must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, but the JsonWriter omits a null value and its name unless it is set to
    // serialize nulls.
    writer.beginObject()
    writer.name("endStop")
    nullableStringAdapter.toJson(writer, value.endStation)
    writer.name("lastHour")
    nullableStringAdapter.toJson(writer, value.endTime)
    writer.name("lineId")
    nullableStringAdapter.toJson(writer, value.lineId)
    writer.name("lineName")
    nullableStringAdapter.toJson(writer, value.lineNum)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("startStop")
    nullableStringAdapter.toJson(writer, value.startStation)
    writer.name("earlyHour")
    nullableStringAdapter.toJson(writer, value.startTime)
    writer.endObject()
  }
}
