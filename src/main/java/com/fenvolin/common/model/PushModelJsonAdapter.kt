/*
 * Moshi JSON adapter for PushModel that maps eleven string keys to and from the object, all
 * through one shared nullable String adapter. fromJson reads each known key into a local variable,
 * flags it as seen and skips any other key, then builds a PushModel and applies only the flagged
 * values. toJson rejects a null model and writes every property in alphabetical key order. Both
 * directions must be updated together when a field is added to PushModel.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushModelJsonAdapter(moshi: Moshi) : JsonAdapter<PushModel>() {
  /**
   * Indices 0 to 10 in fromJson follow this alphabetical order, so adding a key means renumbering
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createTime", "detailUrl", "isNeedLogin",
      "jumpType", "messageId", "messageType", "status", "subwayTag", "title", "titleType")

  /**
   * Every PushModel property is a String?, so this single adapter handles them all, and JSON null
   * comes back as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * 31 is the length of "GeneratedJsonAdapter(PushModel)": 21 plus 9 plus 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PushModel").append(')') }

  /**
   * Consumes one whole JSON object. Repeated keys overwrite earlier values, and non-string values
   * fail in the string adapter.
   */
  override fun fromJson(reader: JsonReader): PushModel {
      reader.beginObject()
      var content: String? = null
    var createTime: String? = null
    var detailUrl: String? = null
    var isNeedLogin: String? = null
    var jumpType: String? = null
    var messageId: String? = null
    var messageType: String? = null
    var status: String? = null
    var subwayTag: String? = null
    var title: String? = null
    var titleType: String? = null
    // Only fields present in the JSON replace the defaults of PushModel
    var contentSet = false
    var createTimeSet = false
    var detailUrlSet = false
    var isNeedLoginSet = false
    var jumpTypeSet = false
    var messageIdSet = false
    var messageTypeSet = false
    var statusSet = false
    var subwayTagSet = false
    var titleSet = false
    var titleTypeSet = false
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are dropped together with their values, so extra fields in the
          // payload do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          contentSet = true
        }
        1 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          createTimeSet = true
        }
        2 -> {
          detailUrl = nullableStringAdapter.fromJson(reader)
          detailUrlSet = true
        }
        3 -> {
          isNeedLogin = nullableStringAdapter.fromJson(reader)
          isNeedLoginSet = true
        }
        4 -> {
          jumpType = nullableStringAdapter.fromJson(reader)
          jumpTypeSet = true
        }
        5 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          messageIdSet = true
        }
        6 -> {
          messageType = nullableStringAdapter.fromJson(reader)
          messageTypeSet = true
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          statusSet = true
        }
        8 -> {
          subwayTag = nullableStringAdapter.fromJson(reader)
          subwayTagSet = true
        }
        9 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        10 -> {
          titleType = nullableStringAdapter.fromJson(reader)
          titleTypeSet = true
        }
      }
    }

    // Confirms the object ended before the model is built.
    reader.endObject()

    // Every PushModel default is null, so a missing key and an explicit null both give null here.
    // The flags would only matter if a default were changed.
    return PushModel().apply {
      this.content = if (contentSet) content else this.content
      this.createTime = if (createTimeSet) createTime else this.createTime
      this.detailUrl = if (detailUrlSet) detailUrl else this.detailUrl
      this.isNeedLogin = if (isNeedLoginSet) isNeedLogin else this.isNeedLogin
      this.jumpType = if (jumpTypeSet) jumpType else this.jumpType
      this.messageId = if (messageIdSet) messageId else this.messageId
      this.messageType = if (messageTypeSet) messageType else this.messageType
      this.status = if (statusSet) status else this.status
      this.subwayTag = if (subwayTagSet) subwayTag else this.subwayTag
      this.title = if (titleSet) title else this.title
      this.titleType = if (titleTypeSet) titleType else this.titleType
    }
  }

  /**
   * Throws on null instead of writing JSON null. Whether null properties are emitted depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PushModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)

    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)

    writer.name("detailUrl")
    nullableStringAdapter.toJson(writer, value.detailUrl)

    writer.name("isNeedLogin")
    nullableStringAdapter.toJson(writer, value.isNeedLogin)

    writer.name("jumpType")
    nullableStringAdapter.toJson(writer, value.jumpType)

    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value.messageId)

    writer.name("messageType")
    nullableStringAdapter.toJson(writer, value.messageType)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)

    writer.name("subwayTag")
    nullableStringAdapter.toJson(writer, value.subwayTag)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("titleType")
    nullableStringAdapter.toJson(writer, value.titleType)

    writer.endObject()
  }
}
