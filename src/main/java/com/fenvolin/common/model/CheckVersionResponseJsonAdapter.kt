/*
 * Converts CheckVersionResponse to and from JSON by matching the eight known keys against a
 * prebuilt option table. fromJson reads each value into a local variable with its own flag, then
 * copies onto a freshly constructed instance only the keys that appeared, so missing keys keep the
 * class defaults. toJson writes every field by name in a fixed order. Strings go through one
 * shared nullable String adapter and integers through one shared nullable Int adapter, both
 * obtained from the Moshi instance passed to the constructor.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVersionResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Reordering or inserting a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extVersion", "forceUpdate",
            "message", "oldVersionStatus", "promptUpdate", "state", "url", "version")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "extVersion")
    /**
     * Uses the boxed Integer type so that a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "forceUpdate")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckVersionResponse)"
    }

    override fun fromJson(reader: JsonReader): CheckVersionResponse {
        // Each Set flag records that its key appeared, so an explicit JSON null overwrites a
        // default while an absent key leaves the default alone.
        var extVersionSet = false
        var extVersion: String? = null
        var forceUpdateSet = false
        var forceUpdate: Int? = null
        var messageSet = false
        var message: String? = null
        var oldVersionStatusSet = false
        var oldVersionStatus: Int? = null
        var promptUpdateSet = false
        var promptUpdate: Int? = null
        var stateSet = false
        var state: Int? = null
        var urlSet = false
        var url: String? = null
        var versionSet = false
        var version: Int? = null

        reader.beginObject()
        // If a key repeats, each occurrence overwrites the local value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    extVersion = nullableStringAdapter.fromJson(reader)
                    extVersionSet = true
                }
                1 -> {
                    forceUpdate = nullableIntAdapter.fromJson(reader)
                    forceUpdateSet = true
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                3 -> {
                    oldVersionStatus = nullableIntAdapter.fromJson(reader)
                    oldVersionStatusSet = true
                }
                4 -> {
                    promptUpdate = nullableIntAdapter.fromJson(reader)
                    promptUpdateSet = true
                }
                5 -> {
                    state = nullableIntAdapter.fromJson(reader)
                    stateSet = true
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = true
                }
                7 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    versionSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input {"forceUpdate":null} gives forceUpdate null, while input without that
        // key leaves forceUpdate at its default of 0.
        val result = CheckVersionResponse().apply {
            this.extVersion = if (extVersionSet) extVersion else this.extVersion
            this.forceUpdate = if (forceUpdateSet) forceUpdate else this.forceUpdate
            this.message = if (messageSet) message else this.message
            this.oldVersionStatus = if (oldVersionStatusSet) oldVersionStatus else this.oldVersionStatus
            this.promptUpdate = if (promptUpdateSet) promptUpdate else this.promptUpdate
            this.state = if (stateSet) state else this.state
            this.url = if (urlSet) url else this.url
            this.version = if (versionSet) version else this.version
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CheckVersionResponse?) {
        // A null instance is rejected here, so callers must wrap this adapter with nullSafe() to
        // write nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written even when a value is null, and whether those null entries
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("extVersion")
        nullableStringAdapter.toJson(writer, value.extVersion)
        writer.name("forceUpdate")
        nullableIntAdapter.toJson(writer, value.forceUpdate)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("oldVersionStatus")
        nullableIntAdapter.toJson(writer, value.oldVersionStatus)
        writer.name("promptUpdate")
        nullableIntAdapter.toJson(writer, value.promptUpdate)
        writer.name("state")
        nullableIntAdapter.toJson(writer, value.state)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
