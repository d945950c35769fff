/*
 * Moshi JSON adapter for NewUserInfo that reads and writes the keys createTime, loginName and
 * nickName, all through one shared nullable String adapter. fromJson records which keys appeared
 * and replaces only those properties on a fresh NewUserInfo, so absent keys keep the empty-string
 * defaults. Unknown keys are skipped. toJson rejects a null value and writes all three keys.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NewUserInfo>() {
  /**
   * The when branches in fromJson use these positions: 0 createTime, 1 loginName, 2 nickName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "loginName", "nickName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  /**
   * 33 is the length of "GeneratedJsonAdapter(NewUserInfo)": 21 plus 11 plus 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NewUserInfo").append(')') }

  override fun fromJson(reader: JsonReader): NewUserInfo {
      reader.beginObject()
      var createTime: String? = null
    var loginName: String? = null
    var nickName: String? = null
    // Only fields present in the JSON replace the defaults of NewUserInfo
    var createTimeSet = false
    var loginNameSet = false
    var nickNameSet = false
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          createTimeSet = true
        }
        1 -> {
          loginName = nullableStringAdapter.fromJson(reader)
          loginNameSet = true
        }
        2 -> {
          nickName = nullableStringAdapter.fromJson(reader)
          nickNameSet = true
        }
      }
    }

    reader.endObject()

      // With {"nickName":null}, nickName becomes null while createTime and loginName keep "". An
      // empty object {} yields all three as "".
      return NewUserInfo().apply {
        this.createTime = if (createTimeSet) createTime else this.createTime
        this.loginName = if (loginNameSet) loginName else this.loginName
        this.nickName = if (nickNameSet) nickName else this.nickName
    }
  }

  override fun toJson(writer: JsonWriter, value: NewUserInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)

    writer.name("loginName")
    nullableStringAdapter.toJson(writer, value.loginName)

    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value.nickName)

    writer.endObject()
  }
}
