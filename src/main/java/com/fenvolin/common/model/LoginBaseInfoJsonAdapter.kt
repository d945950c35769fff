/*
 * Reads and writes LoginBaseInfo as JSON for Moshi, using the same scheme as the account adapter.
 * Keys are matched by index against a name table, and each value is held with a per-field seen
 * flag. Only the seen fields are copied onto a default-constructed instance, and toJson writes all
 * five fields.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBaseInfo>() {
    /**
     * Indices 0 to 4 in fromJson follow this order, so adding a key means renumbering the branches
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "channelType", "loginToken", "pushToken",
            "userId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "authToken")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "channelType")

    /**
     * 35 is the exact length of the result: 21 for the prefix, 13 for LoginBaseInfo and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginBaseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginBaseInfo {
        var authToken: String? = null
        var channelType: Int? = null
        var loginToken: String? = null
        var pushToken: String? = null
        var userId: String? = null
        reader.beginObject()
        var authTokenSet = false
        var channelTypeSet = false
        var loginTokenSet = false
        var pushTokenSet = false
        var userIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, nested or not, so they
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authToken = nullableStringAdapter.fromJson(reader)
                    authTokenSet = true
                }
                1 -> {
                    channelType = nullableIntAdapter.fromJson(reader)
                    channelTypeSet = true
                }
                2 -> {
                    loginToken = nullableStringAdapter.fromJson(reader)
                    loginTokenSet = true
                }
                3 -> {
                    pushToken = nullableStringAdapter.fromJson(reader)
                    pushTokenSet = true
                }
                4 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
            }
        }
        reader.endObject()
        // For example, {"authToken":"a"} keeps userId "1" and channelType 0 from the defaults,
        // while {"userId":null} leaves userId null. A repeated key keeps its last value.
        val result = LoginBaseInfo()
        if (authTokenSet) {
            result.authToken = authToken
        }
        if (channelTypeSet) {
            result.channelType = channelType
        }
        if (loginTokenSet) {
            result.loginToken = loginToken
        }
        if (pushTokenSet) {
            result.pushToken = pushToken
        }
        if (userIdSet) {
            result.userId = userId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LoginBaseInfo?) {
        // Rejects a null value instead of writing JSON null; nullSafe() provides that behaviour.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, and a null field appears as JSON null only when the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("authToken")
        nullableStringAdapter.toJson(writer, value.authToken)
        writer.name("channelType")
        nullableIntAdapter.toJson(writer, value.channelType)
        writer.name("loginToken")
        nullableStringAdapter.toJson(writer, value.loginToken)
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, value.pushToken)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
