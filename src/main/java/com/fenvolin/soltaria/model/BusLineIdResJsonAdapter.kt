/*
 * Moshi adapter for BusLineIdRes: fromJson reads only the realLineId key and skips every other
 * key, while toJson always writes that one key.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BusLineIdResJsonAdapter(moshi: Moshi) : JsonAdapter<BusLineIdRes>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 means realLineId and -1
     * means an unmatched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("realLineId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "realLineId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BusLineIdRes").append(')')
    }

    override fun fromJson(reader: JsonReader): BusLineIdRes {
        var realLineId: String? = null
        // Records whether the key appeared at all, so a missing key leaves the value set by
        // BusLineIdRes's constructor in place rather than forcing null.
        var realLineId_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    realLineId = nullableStringAdapter.fromJson(reader)
                    realLineId_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusLineIdRes().apply {
            // Example: {"realLineId":"12"} sets the field to 12, while {} keeps the initial value.
            this.realLineId = if (realLineId_set) realLineId else this.realLineId
        }
    }

    override fun toJson(writer: JsonWriter, value: BusLineIdRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("realLineId")
        nullableStringAdapter.toJson(writer, value.realLineId)
        writer.endObject()
    }
}
