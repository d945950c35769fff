/*
 * Reads and writes SelfCardPayWay as a JSON object with channelId, channelName, payIconUrl and
 * selected, using a string adapter and a boolean adapter fetched once from the given Moshi
 * instance. fromJson collects each known key into a local and skips any other key, then copies the
 * values it read onto a new SelfCardPayWay. toJson writes all four keys back in one fixed order.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfCardPayWayJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCardPayWay>() {

  /**
   * The order of names here fixes the index selectName returns, 0 for channelId through 3 for
   * selected, and the when branches in fromJson depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "channelName",
      "payIconUrl", "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  /**
   * 36 is the exact length: 21 characters of prefix, 14 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SelfCardPayWay").append(')') }

  override fun fromJson(reader: JsonReader): SelfCardPayWay {
    reader.beginObject()
    var channelId: String? = null
    var channelName: String? = null
    var payIconUrl: String? = null
    var selected: Boolean? = null
    // These flags tell an absent key from one sent as null, so {"channelId":null} stores null
    // while {} keeps whatever SelfCardPayWay() set.
    var channelId_set = false
    var channelName_set = false
    var payIconUrl_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             channelId = nullableStringAdapter.fromJson(reader)
             channelId_set = true
        }
        1 -> {
             channelName = nullableStringAdapter.fromJson(reader)
             channelName_set = true
        }
        2 -> {
             payIconUrl = nullableStringAdapter.fromJson(reader)
             payIconUrl_set = true
        }
        3 -> {
             selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
                 "selected", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SelfCardPayWay()
    result.channelId = if (channelId_set) channelId else result.channelId
    result.channelName = if (channelName_set) channelName else result.channelName
    result.payIconUrl = if (payIconUrl_set) payIconUrl else result.payIconUrl
    // selected can never be null once it has been read, so null here only means the key was
    // absent.
    result.selected = selected ?: result.selected
    return result
  }

  override fun toJson(writer: JsonWriter, value: SelfCardPayWay?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("channelName")
    nullableStringAdapter.toJson(writer, value.channelName)
    writer.name("payIconUrl")
    nullableStringAdapter.toJson(writer, value.payIconUrl)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }
}
