/*
 * Reads and writes NewBusRealDataRes as a JSON object with the keys lineDetailDto and
 * lineBusDtoList, passing each list to a Moshi adapter for its element type. fromJson records in a
 * bit mask which keys appeared and builds the object through the reflected default-arguments
 * constructor, which is cached in constructorRef after first use. toJson writes both keys in the
 * same order.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewBusRealDataResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewBusRealDataRes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lineDetailDto",
            "lineBusDtoList")

    private val nullableListOfForecastBusAdapter: JsonAdapter<MutableList<ForecastBus>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ForecastBus::class.java),
            emptySet(), "lineDetailDto")

    private val nullableListOfSoltaRiaAdapter: JsonAdapter<MutableList<SoltaRia>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, SoltaRia::class.java),
            emptySet(), "lineBusDtoList")

    @Volatile
    private var constructorRef: Constructor<NewBusRealDataRes>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("NewBusRealDataRes").append(')') }

    override fun fromJson(reader: JsonReader): NewBusRealDataRes {
        var lineDetailDto: MutableList<ForecastBus>? = null
        var lineBusDtoList: MutableList<SoltaRia>? = null
        // Bit 0 stands for lineDetailDto and bit 1 for lineBusDtoList, and a set bit tells the
        // constructor to use the default; since both defaults are null, an absent key and an
        // explicit null give the same result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lineDetailDto = nullableListOfForecastBusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lineBusDtoList = nullableListOfSoltaRiaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName does not consume unmatched names, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<NewBusRealDataRes>? = constructorRef
        return if (localConstructor == null) {
            // Two list parameters, the int mask and the marker; this list must track the data
            // class's constructor.
            val constructorReal =
                    NewBusRealDataRes::class.java.getDeclaredConstructor(MutableList::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorReal
            constructorReal
        } else {
            localConstructor
        }.newInstance(lineDetailDto, lineBusDtoList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NewBusRealDataRes?) {
        // Throws for null; callers that want JSON null wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineDetailDto")
        nullableListOfForecastBusAdapter.toJson(writer, value.lineDetailDto)
        writer.name("lineBusDtoList")
        nullableListOfSoltaRiaAdapter.toJson(writer, value.lineBusDtoList)
        writer.endObject()
    }
}
