/*
 * Converts UniappInfo to and from a JSON object for Moshi. Reading walks the object once and
 * matches each key against a fixed option table. Values are decoded with two shared nullable
 * adapters, one for strings and one for doubles, and held in locals. Only keys that actually
 * appeared are copied onto a fresh UniappInfo, so absent keys keep the class defaults. Writing
 * emits all nine keys in table order. Beyond the lookup table and the two delegate adapters, the
 * adapter keeps no state between calls.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UniappInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UniappInfo>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches; e.g. "id" is index 4 and "versionCode" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "createTime", "detailUrl", "enable", "id", "mode", "uniId",
            "updateTime", "versionCode")

    /**
     * One adapter serves all five string fields; the trailing name argument only labels the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appKey")

    /**
     * javaObjectType requests the boxed Double, so a JSON null decodes to null rather than being
     * forced into a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "createTime")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UniappInfo").append(')')
    }

    /**
     * Each field pairs a value with a Set flag because a null local alone cannot tell an explicit
     * JSON null from a key that never appeared.
     */
    override fun fromJson(reader: JsonReader): UniappInfo {
        var appKey: String? = null
        var appKeySet = false
        var createTime: Double? = null
        var createTimeSet = false
        var detailUrl: String? = null
        var detailUrlSet = false
        var enable: String? = null
        var enableSet = false
        var id: Double? = null
        var idSet = false
        var mode: String? = null
        var modeSet = false
        var uniId: String? = null
        var uniIdSet = false
        var updateTime: Double? = null
        var updateTimeSet = false
        var versionCode: String? = null
        var versionCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; the name and its entire value,
                    // including any nested object or array, are skipped so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appKey = nullableStringAdapter.fromJson(reader)
                    appKeySet = true
                }
                1 -> {
                    createTime = nullableDoubleAdapter.fromJson(reader)
                    createTimeSet = true
                }
                2 -> {
                    detailUrl = nullableStringAdapter.fromJson(reader)
                    detailUrlSet = true
                }
                3 -> {
                    enable = nullableStringAdapter.fromJson(reader)
                    enableSet = true
                }
                4 -> {
                    id = nullableDoubleAdapter.fromJson(reader)
                    idSet = true
                }
                5 -> {
                    mode = nullableStringAdapter.fromJson(reader)
                    modeSet = true
                }
                6 -> {
                    uniId = nullableStringAdapter.fromJson(reader)
                    uniIdSet = true
                }
                7 -> {
                    updateTime = nullableDoubleAdapter.fromJson(reader)
                    updateTimeSet = true
                }
                8 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    versionCodeSet = true
                }
            }
        }
        reader.endObject()
        // Built with the no-arg constructor and then filled; e.g. input {"id":3} sets only id to
        // 3.0 and leaves the other eight fields null.
        val result = UniappInfo()
        if (appKeySet) {
            result.appKey = appKey
        }
        if (createTimeSet) {
            result.createTime = createTime
        }
        if (detailUrlSet) {
            result.detailUrl = detailUrl
        }
        if (enableSet) {
            result.enable = enable
        }
        if (idSet) {
            result.id = id
        }
        if (modeSet) {
            result.mode = mode
        }
        if (uniIdSet) {
            result.uniId = uniId
        }
        if (updateTimeSet) {
            result.updateTime = updateTime
        }
        if (versionCodeSet) {
            result.versionCode = versionCode
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: UniappInfo?) {
        // A null value is refused here; callers that need null support wrap this adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appKey")
        nullableStringAdapter.toJson(writer, value.appKey)
        writer.name("createTime")
        nullableDoubleAdapter.toJson(writer, value.createTime)
        writer.name("detailUrl")
        nullableStringAdapter.toJson(writer, value.detailUrl)
        writer.name("enable")
        nullableStringAdapter.toJson(writer, value.enable)
        writer.name("id")
        nullableDoubleAdapter.toJson(writer, value.id)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)
        writer.name("uniId")
        nullableStringAdapter.toJson(writer, value.uniId)
        writer.name("updateTime")
        nullableDoubleAdapter.toJson(writer, value.updateTime)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value.versionCode)
        writer.endObject()
    }
}
