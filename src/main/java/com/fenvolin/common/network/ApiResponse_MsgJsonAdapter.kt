/*
 * Moshi adapter for ApiResponse.Msg, reading and writing its code and message keys with one shared
 * nullable String adapter. Unknown keys are skipped, and absent keys keep the null defaults of a
 * new Msg.
 */
package com.fenvolin.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiResponse_MsgJsonAdapter(moshi: Moshi): JsonAdapter<ApiResponse.Msg>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * One adapter serves both keys because both are String?; the "code" argument only labels errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiResponse.Msg").append(')') }

  public override fun fromJson(reader: JsonReader): ApiResponse.Msg {
    var code: String? = null
    var codeSet = false
    var message: String? = null
    var messageSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          codeSet = true
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue consumes the unknown key and its whole value, nested
          // objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ApiResponse.Msg().also {
      it.code = if (codeSet) code else it.code
      it.message = if (messageSet) message else it.message
    }
  }

  /**
   * Both keys are always written, even when their values are null; only value itself must be
   * non-null.
   */
  public override fun toJson(writer: JsonWriter, value: ApiResponse.Msg?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
