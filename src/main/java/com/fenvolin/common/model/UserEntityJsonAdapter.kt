/*
 * Converts UserEntity to and from a JSON object for Moshi, covering seventeen keys: sixteen
 * nullable strings and one non-null refresh time. Reading walks the object once and matches names
 * through a fixed option table. Strings are decoded with one shared nullable adapter and the
 * refresh time with a primitive long adapter. Values are held in locals and copied onto a fresh
 * UserEntity only for keys that appeared, so absent keys keep the class defaults of null and 0.
 * Writing emits all seventeen keys in table order. A null refresh time makes reading fail, while
 * any string key accepts null.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEntity>() {
    /**
     * Indexes 0 through 16 here must match the when branches in fromJson; e.g. "mobile" sits at 9
     * and "xiaomaUserId" at 16. Reordering names without renumbering would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "accessTokenRefreshTime", "avatar",
            "birth", "city", "gender", "identityType", "isCertified", "isStudentCertified", "mobile", "name",
            "nickName", "province", "userId", "userStatus", "userType", "xiaomaUserId")

    /**
     * Shared by all sixteen string fields; the trailing name argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    /**
     * javaPrimitiveType selects the primitive long, matching the non-null Long property; the !!
     * cannot fail because Long always has a primitive type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "accessTokenRefreshTime")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserEntity").append(')')
    }

    /**
     * Each string field tracks a Set flag so the result is only touched for keys present in the
     * JSON.
     */
    override fun fromJson(reader: JsonReader): UserEntity {
        var accessToken: String? = null
        var accessTokenSet = false
        // This field has no flag: it can only become non-null by reading the key, so null itself
        // marks the key as absent.
        var accessTokenRefreshTime: Long? = null
        var avatar: String? = null
        var avatarSet = false
        var birth: String? = null
        var birthSet = false
        var city: String? = null
        var citySet = false
        var gender: String? = null
        var genderSet = false
        var identityType: String? = null
        var identityTypeSet = false
        var isCertified: String? = null
        var isCertifiedSet = false
        var isStudentCertified: String? = null
        var isStudentCertifiedSet = false
        var mobile: String? = null
        var mobileSet = false
        var name: String? = null
        var nameSet = false
        var nickName: String? = null
        var nickNameSet = false
        var province: String? = null
        var provinceSet = false
        var userId: String? = null
        var userIdSet = false
        var userStatus: String? = null
        var userStatusSet = false
        var userType: String? = null
        var userTypeSet = false
        var xiaomaUserId: String? = null
        var xiaomaUserIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so parsing resumes
                    // cleanly at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    accessTokenSet = true
                }
                1 -> {
                    // If the adapter yields null, Util.unexpectedNull builds an exception naming
                    // the property and the reader's current path, so a null never reaches the
                    // non-null property.
                    accessTokenRefreshTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessTokenRefreshTime",
                            "accessTokenRefreshTime", reader)
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    avatarSet = true
                }
                3 -> {
                    birth = nullableStringAdapter.fromJson(reader)
                    birthSet = true
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    citySet = true
                }
                5 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    genderSet = true
                }
                6 -> {
                    identityType = nullableStringAdapter.fromJson(reader)
                    identityTypeSet = true
                }
                7 -> {
                    isCertified = nullableStringAdapter.fromJson(reader)
                    isCertifiedSet = true
                }
                8 -> {
                    isStudentCertified = nullableStringAdapter.fromJson(reader)
                    isStudentCertifiedSet = true
                }
                9 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mobileSet = true
                }
                10 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                11 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                    nickNameSet = true
                }
                12 -> {
                    province = nullableStringAdapter.fromJson(reader)
                    provinceSet = true
                }
                13 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                14 -> {
                    userStatus = nullableStringAdapter.fromJson(reader)
                    userStatusSet = true
                }
                15 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    userTypeSet = true
                }
                16 -> {
                    xiaomaUserId = nullableStringAdapter.fromJson(reader)
                    xiaomaUserIdSet = true
                }
            }
        }
        // The closing brace is consumed only after every key is handled, leaving an enclosing
        // reader positioned after this object.
        reader.endObject()
        // Built with the no-arg constructor and then filled; e.g.
        // {"userId":"u1","accessTokenRefreshTime":5} yields userId "u1", a refresh time of 5, and
        // every other string left null.
        val result = UserEntity()
        if (accessTokenSet) {
            result.accessToken = accessToken
        }
        // When the key was absent, the constructor's default of 0 stays in place.
        if (accessTokenRefreshTime != null) {
            result.accessTokenRefreshTime = accessTokenRefreshTime
        }
        if (avatarSet) {
            result.avatar = avatar
        }
        if (birthSet) {
            result.birth = birth
        }
        if (citySet) {
            result.city = city
        }
        if (genderSet) {
            result.gender = gender
        }
        if (identityTypeSet) {
            result.identityType = identityType
        }
        if (isCertifiedSet) {
            result.isCertified = isCertified
        }
        if (isStudentCertifiedSet) {
            result.isStudentCertified = isStudentCertified
        }
        if (mobileSet) {
            result.mobile = mobile
        }
        if (nameSet) {
            result.name = name
        }
        if (nickNameSet) {
            result.nickName = nickName
        }
        if (provinceSet) {
            result.province = province
        }
        if (userIdSet) {
            result.userId = userId
        }
        if (userStatusSet) {
            result.userStatus = userStatus
        }
        if (userTypeSet) {
            result.userType = userType
        }
        if (xiaomaUserIdSet) {
            result.xiaomaUserId = xiaomaUserId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: UserEntity?) {
        // A null value is refused; wrapping with nullSafe is how a caller allows null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; whether null strings appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("accessTokenRefreshTime")
        // This key is always written as a number, 0 when never set, because the property cannot
        // hold null.
        longAdapter.toJson(writer, value.accessTokenRefreshTime)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("birth")
        nullableStringAdapter.toJson(writer, value.birth)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("identityType")
        nullableStringAdapter.toJson(writer, value.identityType)
        writer.name("isCertified")
        nullableStringAdapter.toJson(writer, value.isCertified)
        writer.name("isStudentCertified")
        nullableStringAdapter.toJson(writer, value.isStudentCertified)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value.nickName)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value.province)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("userStatus")
        nullableStringAdapter.toJson(writer, value.userStatus)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value.userType)
        writer.name("xiaomaUserId")
        nullableStringAdapter.toJson(writer, value.xiaomaUserId)
        writer.endObject()
    }
}
