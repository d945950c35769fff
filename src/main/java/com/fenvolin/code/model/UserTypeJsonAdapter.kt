/*
 * Reads and writes UserType as a JSON object with emp and type, skipping any other key. fromJson
 * rejects a null emp, then fills a new UserType and leaves each field at its starting value when
 * its key is missing. toJson always writes both keys.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTypeJsonAdapter(moshi: Moshi) : JsonAdapter<UserType>() {

  private val options: JsonReader.Options = JsonReader.Options.of("emp", "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "emp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserType").append(')') }

  override fun fromJson(reader: JsonReader): UserType {
    reader.beginObject()
    var emp: Boolean? = null
    var type: String? = null
    var type_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // A null emp fails with an error that names the field, instead of becoming false.
             emp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emp", "emp",
                 reader)
        }
        1 -> {
             type = nullableStringAdapter.fromJson(reader)
             type_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = UserType()
    // With no emp key, emp keeps false; for example, {"type":"x"} yields emp false and type "x".
    result.emp = emp ?: result.emp
    // type is replaced only when its key was read, even if the value read was null.
    if (type_set) {
        result.type = type
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emp")
    booleanAdapter.toJson(writer, value.emp)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
