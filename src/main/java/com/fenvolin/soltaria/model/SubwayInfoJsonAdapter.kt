/*
 * Moshi adapter for SubwayInfo that enforces required id and name while allowing the three display
 * fields to be missing or null. fromJson matches keys through an Options table, skips unknown
 * keys, and collects values into locals before calling the constructor once at the end. toJson
 * writes all five properties in a fixed order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubwayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SubwayInfo>() {
    /**
     * selectName returns the index in this list, which selects the branch in fromJson: 0 for id
     * through 4 for fontSize.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color", "fontColor", "fontSize")
    /**
     * The non-null String adapter serves both id and name, so a JSON null for either is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "color")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "fontSize")

    override fun toString(): String = StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("SubwayInfo")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): SubwayInfo {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var color: String? = null
        var fontColor: String? = null
        var fontSize: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for id or name fails here at once. A key that is absent is
                    // detected only after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    // The nullable fields need no presence tracking because the constructor has no
                    // defaults, so absent and null both become null.
                    color = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    fontColor = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    fontSize = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // missingProperty is thrown when id or name never appeared. For example,
        // {"id":"1","name":"A"} yields color, fontColor and fontSize all null.
        return SubwayInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                color = color,
                fontColor = fontColor,
                fontSize = fontSize
        )
    }

    override fun toJson(writer: JsonWriter, value: SubwayInfo?) {
        // Null input is refused. Wrapping the adapter with nullSafe() lets it write nullable
        // values.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("fontColor")
        nullableStringAdapter.toJson(writer, value.fontColor)
        writer.name("fontSize")
        nullableIntAdapter.toJson(writer, value.fontSize)
        writer.endObject()
    }
}
