/*
 * Reads and writes SelfOpenCardResponse as a JSON object with seven keys, using one nullable
 * string adapter and one nullable Int adapter taken from Moshi at construction. fromJson reads the
 * keys in any order into locals and skips unknown ones, then copies each key that was present onto
 * a new SelfOpenCardResponse. toJson writes all seven keys in the order listed in options.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfOpenCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelfOpenCardResponse>() {

  /**
   * A name's position in this list is the index selectName returns and the when branch that
   * handles it; for example, cardStatus is 1 and xiaomaAppId is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNo", "cardStatus",
      "cardType", "channelId", "codeStatus", "userId", "xiaomaAppId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNo")

  /**
   * This adapter uses the boxed Integer type, so cardStatus and codeStatus may be null in JSON,
   * unlike the primitive boolean fields in the other adapters.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cardStatus")

  /**
   * 42 is 21 characters of prefix, 20 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SelfOpenCardResponse").append(')') }

  override fun fromJson(reader: JsonReader): SelfOpenCardResponse {
    reader.beginObject()
    var cardNo: String? = null
    var cardStatus: Int? = null
    var cardType: String? = null
    var channelId: String? = null
    var codeStatus: Int? = null
    var userId: String? = null
    var xiaomaAppId: String? = null
    // Every SelfOpenCardResponse property starts as null, so an absent key and an explicit null
    // both end as null. The flags only decide whether the copy step replaces the starting value.
    var cardNo_set = false
    var cardStatus_set = false
    var cardType_set = false
    var channelId_set = false
    var codeStatus_set = false
    var userId_set = false
    var xiaomaAppId_set = false
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             cardNo = nullableStringAdapter.fromJson(reader)
             cardNo_set = true
        }
        1 -> {
             cardStatus = nullableIntAdapter.fromJson(reader)
             cardStatus_set = true
        }
        2 -> {
             cardType = nullableStringAdapter.fromJson(reader)
             cardType_set = true
        }
        3 -> {
             channelId = nullableStringAdapter.fromJson(reader)
             channelId_set = true
        }
        4 -> {
             codeStatus = nullableIntAdapter.fromJson(reader)
             codeStatus_set = true
        }
        5 -> {
             userId = nullableStringAdapter.fromJson(reader)
             userId_set = true
        }
        6 -> {
             xiaomaAppId = nullableStringAdapter.fromJson(reader)
             xiaomaAppId_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SelfOpenCardResponse()
    result.cardNo = if (cardNo_set) cardNo else result.cardNo
    result.cardStatus = if (cardStatus_set) cardStatus else result.cardStatus
    result.cardType = if (cardType_set) cardType else result.cardType
    result.channelId = if (channelId_set) channelId else result.channelId
    result.codeStatus = if (codeStatus_set) codeStatus else result.codeStatus
    result.userId = if (userId_set) userId else result.userId
    result.xiaomaAppId = if (xiaomaAppId_set) xiaomaAppId else result.xiaomaAppId
    return result
  }

  override fun toJson(writer: JsonWriter, value: SelfOpenCardResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNo")
    nullableStringAdapter.toJson(writer, value.cardNo)
    writer.name("cardStatus")
    nullableIntAdapter.toJson(writer, value.cardStatus)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value.cardType)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("codeStatus")
    nullableIntAdapter.toJson(writer, value.codeStatus)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("xiaomaAppId")
    nullableStringAdapter.toJson(writer, value.xiaomaAppId)
    writer.endObject()
  }
}
