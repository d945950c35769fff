/*
 * Reads and writes ConfigBlockType as a JSON object with the keys programTypeName,
 * displayPosition, lastModifyTime and programList. Each value goes through an adapter obtained
 * from Moshi at construction. fromJson accepts the keys in any order, skips unknown ones and
 * records in a bit mask which known keys appeared. It then calls the Kotlin defaults constructor,
 * found by reflection and cached, so absent keys take the class's declared defaults. toJson writes
 * the four keys in a fixed order from the object's properties.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class ConfigBlockTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigBlockType>() {
    /**
     * Key order here fixes the indices that selectName returns, so it must match branches 0 to 3
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("programTypeName", "displayPosition",
            "lastModifyTime", "programList")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, emptySet(), "programTypeName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "displayPosition")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "lastModifyTime")

    private val nullableMutableListOfConfigBlockAdapter: JsonAdapter<List<ConfigBlock>?> =
            moshi.adapter<List<ConfigBlock>>(Types.newParameterizedType(MutableList::class.java,
            ConfigBlock::class.java), emptySet(), "programList")

    @Volatile
    private var constructorRef: Constructor<ConfigBlockType>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConfigBlockType").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigBlockType {
        var programTypeName: String? = null
        var displayPosition: Int? = null
        var lastModifyTime: Long? = null
        var programList: List<ConfigBlock>? = null
        // Starts with all bits set. Bit n is cleared when the key at index n is read, and a bit
        // still set tells the defaults constructor to use the declared default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    programTypeName = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the property becomes
                    // null rather than its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayPosition = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastModifyTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    programList = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are consumed, so the loop stays aligned
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                ConfigBlockType::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Long::class.javaObjectType, MutableList::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Example: if displayPosition is the only key in the input, mask0 ends as 0xfffffffd, so
        // bits 0, 2 and 3 make the constructor default the other three properties. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(programTypeName, displayPosition, lastModifyTime,
                programList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ConfigBlockType?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("programTypeName")
        nullableStringAdapter.toJson(writer, value.programTypeName)
        writer.name("displayPosition")
        nullableIntAdapter.toJson(writer, value.displayPosition)
        writer.name("lastModifyTime")
        nullableLongAdapter.toJson(writer, value.lastModifyTime)
        writer.name("programList")
        nullableMutableListOfConfigBlockAdapter.toJson(writer, value.programList)
        writer.endObject()
    }
}
