/*
 * Converts SoltaRia to and from JSON objects with Moshi. fromJson reads keys in any order into
 * nullable locals and then calls the primary constructor, so no field defaults apply. The four
 * numeric fields must be present and non-null, while the three strings become null when absent.
 * toJson writes all seven keys in the order of the options table.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class SoltaRiaJsonAdapter(moshi: Moshi) : JsonAdapter<SoltaRia>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on it, so
     * reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("busNo", "arrived", "busOrder",
            "busId", "longitude", "latitude", "busType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            java.lang.String::class.java, emptySet(),
            "busNo")

    /**
     * Serves both arrived and busOrder, just as doubleAdapter serves both coordinates.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Integer.TYPE, emptySet(),
            "arrived")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            java.lang.Double.TYPE, emptySet(),
            "longitude")

    override fun toString(): String {
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("SoltaRia").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SoltaRia {

        reader.beginObject()
        var busNo: String? = null
        // Nullable locals let the code after the loop tell a missing key, which leaves null, from
        // a value that was read.
        var arrived: Int? = null
        var busOrder: Int? = null
        var busId: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var busType: String? = null
        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> busNo = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for any numeric field throws unexpectedNull for that field instead
                // of being stored.
                1 -> arrived = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("arrived",
                                "arrived", reader)
                2 -> busOrder = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("busOrder",
                                "busOrder", reader)
                3 -> busId = this.nullableStringAdapter.fromJson(reader)
                4 -> longitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude",
                                "longitude", reader)
                5 -> latitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude",
                                "latitude", reader)
                6 -> busType = this.nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // Missing numeric keys throw missingProperty only after the whole object has been
        // consumed; for example, {"busNo":"12","busOrder":2} fails on arrived, which is checked
        // first.
        return SoltaRia(busNo, arrived ?: throw Util.missingProperty("arrived", "arrived", reader),
                busOrder ?: throw Util.missingProperty("busOrder", "busOrder", reader),
                busId,
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                busType
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoltaRia?) {
        // Writing a null SoltaRia throws; wrap the adapter with nullSafe() to allow null.
        @Suppress("NAME_SHADOWING")val _soltaRia: SoltaRia = Objects.requireNonNull<SoltaRia>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("busNo")
        this.nullableStringAdapter.toJson(writer, _soltaRia.busNo)
        writer.name("arrived")
        // Numeric fields are always written, while string fields pass their possibly null values
        // to the string adapter.
        this.intAdapter.toJson(writer, _soltaRia.arrived)
        writer.name("busOrder")
        this.intAdapter.toJson(writer, _soltaRia.busOrder)
        writer.name("busId")
        this.nullableStringAdapter.toJson(writer, _soltaRia.busId)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, _soltaRia.longitude)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, _soltaRia.latitude)
        writer.name("busType")
        this.nullableStringAdapter.toJson(writer, _soltaRia.busType)
        writer.endObject()
    }
}
