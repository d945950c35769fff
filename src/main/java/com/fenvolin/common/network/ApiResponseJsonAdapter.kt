/*
 * Moshi adapter that reads and writes ApiResponse<T> by matching its three JSON keys itself. data
 * is delegated to an adapter resolved from the single type argument, msg to the Msg adapter and
 * success to the Boolean adapter. fromJson records which keys were present, so absent keys keep
 * the defaults of a fresh ApiResponse.
 */
package com.fenvolin.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
public class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>): JsonAdapter<ApiResponse<T>>() {
  init {
    // Moshi passes the actual type arguments of ApiResponse<T>, e.g. one element for
    // ApiResponse<String>; exactly one is needed to pick the data adapter.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
            "but received ${types.size}"}
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "msg", "success")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter<T?>(types[0], emptySet(), "data")

  private val nullableMsgAdapter: JsonAdapter<ApiResponse.Msg?> =
      moshi.adapter(ApiResponse.Msg::class.java, emptySet(), "msg")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApiResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ApiResponse<T>? {
    var data: T? = null
    var dataSet = false
    var msg: ApiResponse.Msg? = null
    var msgSet = false
    var success: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 data, 1 msg, 2 success) or -1 for any other
      // key.
      when (reader.selectName(options)) {
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          dataSet = true
        }
        1 -> {
          msg = nullableMsgAdapter.fromJson(reader)
          msgSet = true
        }
        // A JSON null for success throws instead of falling back; an absent key leaves it false.
        2 -> success = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("success", "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ApiResponse<T>().also {
      // The Set flags tell an explicit JSON null from an absent key: {"data":null} stores null,
      // while a missing data keeps the default.
      it.data = if (dataSet) data as T else it.data
      it.msg = if (msgSet) msg else it.msg
      it.success = success ?: it.success
    }
  }

  public override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value.data)
    writer.name("msg")
    nullableMsgAdapter.toJson(writer, value.msg)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
