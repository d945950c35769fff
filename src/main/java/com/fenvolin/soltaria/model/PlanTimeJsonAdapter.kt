/*
 * Reads and writes PlanTime as a JSON object with five keys, using one shared nullable String
 * adapter and one boxed Int adapter. No PlanTime property has a default, so fromJson needs no mask
 * or reflection: it collects whatever keys appear, leaves the rest null, and calls the constructor
 * directly. toJson emits the five keys in the order of the options table.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlanTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("busId", "planStartTime",
            "planNo", "busNo", "planEndTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "busId")

    /**
     * The boxed Int type lets planNo be null, so a JSON null is accepted here rather than
     * rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "planNo")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("PlanTime").append(')') }

    override fun fromJson(reader: JsonReader): PlanTime {
        var busId: String? = null
        var planStartTime: String? = null
        var planNo: Int? = null
        var busNo: String? = null
        var planEndTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index follows the options order, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> busId = nullableStringAdapter.fromJson(reader)
                1 -> planStartTime = nullableStringAdapter.fromJson(reader)
                2 -> planNo = nullableIntAdapter.fromJson(reader)
                3 -> busNo = nullableStringAdapter.fromJson(reader)
                4 -> planEndTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skips the unmatched name and its value, including any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlanTime(
                busId = busId,
                planStartTime = planStartTime,
                planNo = planNo,
                busNo = busNo,
                planEndTime = planEndTime
        )
    }

    override fun toJson(writer: JsonWriter, value: PlanTime?) {
        // Null input throws; nullSafe() is the way to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("busId")
        nullableStringAdapter.toJson(writer, value.busId)
        writer.name("planStartTime")
        nullableStringAdapter.toJson(writer, value.planStartTime)
        writer.name("planNo")
        nullableIntAdapter.toJson(writer, value.planNo)
        writer.name("busNo")
        nullableStringAdapter.toJson(writer, value.busNo)
        writer.name("planEndTime")
        nullableStringAdapter.toJson(writer, value.planEndTime)
        writer.endObject()
    }
}
