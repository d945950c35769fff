/*
 * Moshi JSON adapter that converts LoginInfo to and from a JSON object with the thirteen listed
 * keys. fromJson reads each known key into a local variable and records that it was seen, then
 * builds a fresh LoginInfo and overwrites only the properties whose keys appeared, so absent keys
 * keep the class defaults. toJson writes every property under the same key names. One Moshi
 * adapter per value type is created once and shared by all properties of that type. genderText is
 * never written, because it is not among the keys.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginInfo>() {
  /**
   * selectName returns the index of the matched name in this list, so the numbers in fromJson's
   * when branches depend on this exact order. Inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "boundPhone", "custId", "idNum",
      "mobile", "needPhone", "nickName", "openId", "real", "sex", "signature", "token", "userId")

  /**
   * One String? adapter serves all eight string properties. The name passed in is only the first
   * property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatarUrl")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null gives null instead of an error. The
   * Boolean and Int adapters below use the same approach.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "boundPhone")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "needPhone")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sex")

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(LoginInfo)": 21 characters for the prefix, 9
   * for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginInfo").append(')') }

  /**
   * Expects the reader to be at the start of a JSON object and consumes it fully. A key that
   * appears twice is assigned twice, so the last value wins.
   */
  override fun fromJson(reader: JsonReader): LoginInfo {
      reader.beginObject()
      var avatarUrl: String? = null
    var boundPhone: Long? = null
    var custId: String? = null
    var idNum: String? = null
    var mobile: String? = null
    var needPhone: Boolean? = null
    var nickName: String? = null
    var openId: String? = null
    var real: Boolean? = null
    var sex: Int? = null
    var signature: String? = null
    var token: String? = null
    var userId: String? = null
    // Only fields present in the JSON replace the defaults of LoginInfo
    var avatarUrlSet = false
    var boundPhoneSet = false
    var custIdSet = false
    var idNumSet = false
    var mobileSet = false
    var needPhoneSet = false
    var nickNameSet = false
    var openIdSet = false
    var realSet = false
    var sexSet = false
    var signatureSet = false
    var tokenSet = false
    var userIdSet = false
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name is not one of the options, so both the name and its value are skipped to keep
          // the reader aligned with the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The Set flag is raised even when the JSON value is null. An explicit null therefore
          // overwrites the default, while a missing key leaves the default in place.
          avatarUrl = nullableStringAdapter.fromJson(reader)
          avatarUrlSet = true
        }
        1 -> {
          boundPhone = nullableLongAdapter.fromJson(reader)
          boundPhoneSet = true
        }
        2 -> {
          custId = nullableStringAdapter.fromJson(reader)
          custIdSet = true
        }
        3 -> {
          idNum = nullableStringAdapter.fromJson(reader)
          idNumSet = true
        }
        4 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mobileSet = true
        }
        5 -> {
          // For example, "needPhone": null produces needPhone null, while omitting the key leaves
          // the default true.
          needPhone = nullableBooleanAdapter.fromJson(reader)
          needPhoneSet = true
        }
        6 -> {
          nickName = nullableStringAdapter.fromJson(reader)
          nickNameSet = true
        }
        7 -> {
          openId = nullableStringAdapter.fromJson(reader)
          openIdSet = true
        }
        8 -> {
          real = nullableBooleanAdapter.fromJson(reader)
          realSet = true
        }
        9 -> {
          sex = nullableIntAdapter.fromJson(reader)
          sexSet = true
        }
        10 -> {
          signature = nullableStringAdapter.fromJson(reader)
          signatureSet = true
        }
        11 -> {
          token = nullableStringAdapter.fromJson(reader)
          tokenSet = true
        }
        12 -> {
          userId = nullableStringAdapter.fromJson(reader)
          userIdSet = true
        }
      }
    }

    // Fails if the object is not closed where expected, so a truncated object never produces a
    // LoginInfo.
    reader.endObject()

    // Trace of {"sex":1,"token":"a"}: sex becomes 1 and token becomes "a", while needPhone stays
    // true, boundPhone 0, real false and the rest null.
    return LoginInfo().apply {
        this.avatarUrl = if (avatarUrlSet) avatarUrl else this.avatarUrl
        this.boundPhone = if (boundPhoneSet) boundPhone else this.boundPhone
        this.custId = if (custIdSet) custId else this.custId
        this.idNum = if (idNumSet) idNum else this.idNum
        this.mobile = if (mobileSet) mobile else this.mobile
        this.needPhone = if (needPhoneSet) needPhone else this.needPhone
        this.nickName = if (nickNameSet) nickName else this.nickName
        this.openId = if (openIdSet) openId else this.openId
        this.real = if (realSet) real else this.real
        this.sex = if (sexSet) sex else this.sex
        this.signature = if (signatureSet) signature else this.signature
        this.token = if (tokenSet) token else this.token
        this.userId = if (userIdSet) userId else this.userId
      }
    }

  /**
   * A null LoginInfo throws instead of writing JSON null. Null properties go through the nullable
   * adapters, so whether their keys appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LoginInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same alphabetical order as the options list.
    writer.beginObject()
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)

    writer.name("boundPhone")
    nullableLongAdapter.toJson(writer, value.boundPhone)

    writer.name("custId")
    nullableStringAdapter.toJson(writer, value.custId)

    writer.name("idNum")
    nullableStringAdapter.toJson(writer, value.idNum)

    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)

    writer.name("needPhone")
    nullableBooleanAdapter.toJson(writer, value.needPhone)

    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value.nickName)

    writer.name("openId")
    nullableStringAdapter.toJson(writer, value.openId)

    writer.name("real")
    nullableBooleanAdapter.toJson(writer, value.real)

    writer.name("sex")
    nullableIntAdapter.toJson(writer, value.sex)

    writer.name("signature")
    nullableStringAdapter.toJson(writer, value.signature)

    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)

    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)

    writer.endObject()
  }
}
