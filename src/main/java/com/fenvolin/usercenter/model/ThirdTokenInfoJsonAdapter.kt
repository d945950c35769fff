/*
 * Converts ThirdTokenInfo to and from a JSON object with the keys appKey, sign, time, token and
 * url. fromJson collects each recognised key into a local variable and a flag, then copies only
 * the flagged values onto a newly built ThirdTokenInfo. toJson writes all five keys in a fixed
 * order. Value conversion is handed to Moshi's String and Long adapters, which are fetched once
 * from the supplied Moshi instance.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThirdTokenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdTokenInfo>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "sign", "time", "token", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appKey")
    /**
     * javaObjectType requests the boxed Long, so a JSON null can be held.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(ThirdTokenInfo)"

    override fun fromJson(reader: JsonReader): ThirdTokenInfo {
        var appKey: String? = null
        var sign: String? = null
        var time: Long? = null
        var token: String? = null
        var url: String? = null
        var isSetAppKey = false
        var isSetSign = false
        var isSetTime = false
        var isSetToken = false
        var isSetUrl = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appKey = nullableStringAdapter.fromJson(reader)
                    // The flag records that the key appeared even when its value was JSON null,
                    // and a repeated key overwrites the earlier value.
                    isSetAppKey = true
                }
                1 -> {
                    sign = nullableStringAdapter.fromJson(reader)
                    isSetSign = true
                }
                2 -> {
                    time = nullableLongAdapter.fromJson(reader)
                    isSetTime = true
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    isSetToken = true
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    isSetUrl = true
                }
            }
        }
        reader.endObject()
        val result = ThirdTokenInfo()
        return result.let {
            // Absent keys keep whatever ThirdTokenInfo() set, which is null for every field.
            it.appKey = if (isSetAppKey) appKey else it.appKey
            it.sign = if (isSetSign) sign else it.sign
            it.time = if (isSetTime) time else it.time
            it.token = if (isSetToken) token else it.token
            it.url = if (isSetUrl) url else it.url
            it
        }
    }

    override fun toJson(writer: JsonWriter, value: ThirdTokenInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        nullableStringAdapter.toJson(writer, value.appKey)
        writer.name("sign")
        nullableStringAdapter.toJson(writer, value.sign)
        writer.name("time")
        nullableLongAdapter.toJson(writer, value.time)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
