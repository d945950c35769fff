/*
 * Converts LoginAccount to and from JSON for Moshi. fromJson walks the object once and matches
 * each key against a fixed name table. It collects each value in a local along with a per-field
 * flag, and only then builds a LoginAccount and copies in the flagged values. toJson writes every
 * field under its JSON name in a fixed order. The only name that differs from its property is
 * "real", which carries isRealName.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginAccountJsonAdapter(moshi: Moshi) : JsonAdapter<LoginAccount>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order. Inserting or reordering a name shifts every index after it; for example,
     * "real" is index 5 and feeds isRealName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appkey", "avatar", "defaultPayChannel", "deviceType", "gender",
            "real", "level", "loginAccountId", "loginName", "nickName", "remark", "signature", "source",
            "status")
    /**
     * One adapter per value type is shared by all fields of that type. Moshi's built-in adapters
     * for String, boxed Int and boxed Boolean accept a JSON null and return null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appkey")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isRealName")

    /**
     * The initial capacity 34 is the exact length of the result: 21 characters for the prefix, 12
     * for LoginAccount and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LoginAccount").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginAccount {
        var appkey: String? = null
        var avatar: String? = null
        var defaultPayChannel: String? = null
        var deviceType: Int? = null
        var gender: String? = null
        var isRealName: Boolean? = null
        var level: String? = null
        var loginAccountId: String? = null
        var loginName: String? = null
        var nickName: String? = null
        var remark: String? = null
        var signature: String? = null
        var source: String? = null
        var status: Int? = null
        reader.beginObject()
        // Each flag records that its key appeared, whether the value was a string or a JSON null.
        // A local alone can't tell an absent key from an explicit null, because both leave it
        // null.
        var appkeySet = false
        var avatarSet = false
        var defaultPayChannelSet = false
        var deviceTypeSet = false
        var genderSet = false
        var isRealNameSet = false
        var levelSet = false
        var loginAccountIdSet = false
        var loginNameSet = false
        var nickNameSet = false
        var remarkSet = false
        var signatureSet = false
        var sourceSet = false
        var statusSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options. Both the name and its whole value,
                    // including any nested object or array, are skipped, so unknown keys don't
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appkey = nullableStringAdapter.fromJson(reader)
                    appkeySet = true
                }
                1 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    avatarSet = true
                }
                2 -> {
                    defaultPayChannel = nullableStringAdapter.fromJson(reader)
                    defaultPayChannelSet = true
                }
                3 -> {
                    // A value the Int adapter cannot read, such as a fractional number or a
                    // non-numeric string, throws and aborts the whole parse.
                    deviceType = nullableIntAdapter.fromJson(reader)
                    deviceTypeSet = true
                }
                4 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    genderSet = true
                }
                5 -> {
                    isRealName = nullableBooleanAdapter.fromJson(reader)
                    isRealNameSet = true
                }
                6 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    levelSet = true
                }
                7 -> {
                    loginAccountId = nullableStringAdapter.fromJson(reader)
                    loginAccountIdSet = true
                }
                8 -> {
                    loginName = nullableStringAdapter.fromJson(reader)
                    loginNameSet = true
                }
                9 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                    nickNameSet = true
                }
                10 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    remarkSet = true
                }
                11 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    signatureSet = true
                }
                12 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    sourceSet = true
                }
                13 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    statusSet = true
                }
            }
        }
        reader.endObject()
        // The instance starts with the defaults declared in LoginAccount, and a field is replaced
        // only if its key was seen. For example, {} leaves gender at "1" and status at 0, while
        // {"gender": null} sets gender to null. A key repeated in the input keeps its last value,
        // since each occurrence reassigns the local.
        val result = LoginAccount()
        if (appkeySet) {
            result.appkey = appkey
        }
        if (avatarSet) {
            result.avatar = avatar
        }
        if (defaultPayChannelSet) {
            result.defaultPayChannel = defaultPayChannel
        }
        if (deviceTypeSet) {
            result.deviceType = deviceType
        }
        if (genderSet) {
            result.gender = gender
        }
        if (isRealNameSet) {
            result.isRealName = isRealName
        }
        if (levelSet) {
            result.level = level
        }
        if (loginAccountIdSet) {
            result.loginAccountId = loginAccountId
        }
        if (loginNameSet) {
            result.loginName = loginName
        }
        if (nickNameSet) {
            result.nickName = nickName
        }
        if (remarkSet) {
            result.remark = remark
        }
        if (signatureSet) {
            result.signature = signature
        }
        if (sourceSet) {
            result.source = source
        }
        if (statusSet) {
            result.status = status
        }
        return result
    }

    /**
     * A null value is rejected here instead of being written as JSON null; callers that need null
     * output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LoginAccount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written. A null field appears as JSON null only if the writer's
        // serializeNulls is on; otherwise Moshi's writer drops the name as well. The key order
        // here doesn't have to match the options table.
        writer.beginObject()
        writer.name("appkey")
        nullableStringAdapter.toJson(writer, value.appkey)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("defaultPayChannel")
        nullableStringAdapter.toJson(writer, value.defaultPayChannel)
        writer.name("deviceType")
        nullableIntAdapter.toJson(writer, value.deviceType)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("real")
        nullableBooleanAdapter.toJson(writer, value.isRealName)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("loginAccountId")
        nullableStringAdapter.toJson(writer, value.loginAccountId)
        writer.name("loginName")
        nullableStringAdapter.toJson(writer, value.loginName)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value.nickName)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
