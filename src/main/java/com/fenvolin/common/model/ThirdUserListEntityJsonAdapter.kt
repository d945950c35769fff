/*
 * Converts ThirdUserListEntity to and from JSON objects for Moshi. channelId goes through a
 * non-null int adapter, createTime and userId through a nullable String adapter, and user through
 * whatever adapter Moshi supplies for UserEntity. Reading collects values by key index and then
 * copies them onto a new instance; writing emits all four keys.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdUserListEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ThirdUserListEntity>() {
    /**
     * These names are alphabetical, not in declaration order, and the when branches use these
     * indices, so channelId is 0 and userId is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "createTime", "user", "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "channelId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    private val nullableUserEntityAdapter: JsonAdapter<UserEntity?> = moshi.adapter(UserEntity::class.java,
            emptySet(), "user")

    override fun toString(): String {
        val s = StringBuilder(41).append("GeneratedJsonAdapter(").append("ThirdUserListEntity").append(')')
                .toString()
        return s
    }

    override fun fromJson(reader: JsonReader): ThirdUserListEntity {
        reader.beginObject()
        // channelId has no flag of its own; a local still null marks the key as absent, which
        // works because the int branch never stores null.
        var channelId: Int? = null
        var createTime: String? = null
        var user: UserEntity? = null
        var userId: String? = null
        var createTime_set = false
        var user_set = false
        var userId_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "channelId": null is rejected with a JsonDataException naming
                    // the field and its path, unlike the other three keys.
                    channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId",
                            reader)
                }
                1 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    createTime_set = true
                }
                2 -> {
                    user = nullableUserEntityAdapter.fromJson(reader)
                    user_set = true
                }
                3 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userId_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val thirdUserListEntity: ThirdUserListEntity = ThirdUserListEntity()
        // A missing channelId keeps the default 0, so {} yields channelId 0 and every other field
        // null.
        thirdUserListEntity.channelId = channelId ?: thirdUserListEntity.channelId
        thirdUserListEntity.createTime =
                if (createTime_set) createTime else thirdUserListEntity.createTime
        thirdUserListEntity.user = if (user_set) user else thirdUserListEntity.user
        thirdUserListEntity.userId = if (userId_set) userId else thirdUserListEntity.userId
        return thirdUserListEntity
    }

    override fun toJson(writer: JsonWriter, value: ThirdUserListEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        // channelId is a plain Int, so it is always written, even as 0; the three nullable fields
        // follow the writer's serializeNulls setting.
        intAdapter.toJson(writer, value.channelId)
        
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        
        writer.name("user")
        nullableUserEntityAdapter.toJson(writer, value.user)
        
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        
        writer.endObject()
    }
}
