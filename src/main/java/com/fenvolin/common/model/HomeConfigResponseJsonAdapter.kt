/*
 * Converts HomeConfigResponse to and from a JSON object with ten keys. It uses one Moshi adapter
 * for mutable ConfigBlock lists, one for read-only ConfigBlock lists and one for strings, each
 * shared by several keys. fromJson reads keys in any order, skips unknown names and clears one bit
 * in a mask for each key it sees. The mask and the values go to the class's Kotlin defaults
 * constructor, which is looked up once by reflection and cached. toJson emits every key in
 * declaration order from the current property values.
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
class HomeConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeConfigResponse>() {
    /**
     * selectName returns the position of a key in this list, so the order must stay in step with
     * branches 0 to 9 in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerList", "currentDate",
            "currentDay", "heFeiFirstNewsTime", "popupInfoList", "messageList", "newsInfoList",
            "nineLattices", "marketingPositions", "secondBannerList")

    /**
     * Shared by bannerList, marketingPositions and secondBannerList, whose properties are declared
     * MutableList.
     */
    private val nullableMutableListOfConfigBlockAdapter: JsonAdapter<MutableList<ConfigBlock>?> =
            moshi.adapter<MutableList<ConfigBlock>>(Types.newParameterizedType(MutableList::class.java,
            ConfigBlock::class.java), emptySet(), "bannerList")

    /**
     * Reused for currentDate, currentDay and heFeiFirstNewsTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, emptySet(), "currentDate")

    /**
     * Reused for popupInfoList, messageList, newsInfoList and nineLattices.
     */
    private val nullableListOfConfigBlockAdapter: JsonAdapter<List<ConfigBlock>?> =
            moshi.adapter<List<ConfigBlock>>(Types.newParameterizedType(List::class.java,
            ConfigBlock::class.java), emptySet(), "popupInfoList")

    @Volatile
    private var constructorRef: Constructor<HomeConfigResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HomeConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeConfigResponse {
        var bannerList: MutableList<ConfigBlock>? = null
        var currentDate: String? = null
        var currentDay: String? = null
        var heFeiFirstNewsTime: String? = null
        var popupInfoList: List<ConfigBlock>? = null
        var messageList: List<ConfigBlock>? = null
        var newsInfoList: List<ConfigBlock>? = null
        var nineLattices: List<ConfigBlock>? = null
        var marketingPositions: MutableList<ConfigBlock>? = null
        var secondBannerList: MutableList<ConfigBlock>? = null
        // All 32 bits start set, which means use the default for each property. Bits 0 to 9 are
        // cleared as their keys arrive, and bits 10 and up are never cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerList = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currentDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currentDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    heFeiFirstNewsTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    popupInfoList = nullableListOfConfigBlockAdapter.fromJson(reader)
                    // Each branch clears its own bit: index 4 clears 0x10, leaving 0xffffffef if
                    // popupInfoList is the only key read.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messageList = nullableListOfConfigBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    newsInfoList = nullableListOfConfigBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    nineLattices = nullableListOfConfigBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    marketingPositions = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    secondBannerList = nullableMutableListOfConfigBlockAdapter.fromJson(reader)
                    // If bannerList and secondBannerList are the only keys present, mask0 ends as
                    // 0xfffffdfe, so bits 1 to 8 make the other eight properties take their null
                    // defaults.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are skipped, so parsing continues at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                HomeConfigResponse::class.java.getDeclaredConstructor(MutableList::class.java,
                String::class.java, String::class.java, String::class.java,
                MutableList::class.java, MutableList::class.java, MutableList::class.java,
                MutableList::class.java, MutableList::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // List and MutableList both map to java.util.List on the JVM, so naming
                    // MutableList for the read-only list parameters still matches the constructor.
                    // The Int mask and marker parameters come last.
                    this.constructorRef = it
                }
        // The final null is passed for the marker parameter, and the mask decides which of the ten
        // values are replaced by defaults.
        return localConstructor.newInstance(bannerList, currentDate, currentDay, heFeiFirstNewsTime,
                popupInfoList, messageList, newsInfoList, nineLattices, marketingPositions,
                secondBannerList, mask0, null)
    }

    /**
     * Throws on a null value instead of writing null; wrap the adapter with nullSafe() when values
     * may be null.
     */
    override fun toJson(writer: JsonWriter, value: HomeConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, each through the adapter its
        // reader uses.
        writer.beginObject()
        writer.name("bannerList")
        nullableMutableListOfConfigBlockAdapter.toJson(writer, value.bannerList)
        writer.name("currentDate")
        nullableStringAdapter.toJson(writer, value.currentDate)
        writer.name("currentDay")
        nullableStringAdapter.toJson(writer, value.currentDay)
        writer.name("heFeiFirstNewsTime")
        nullableStringAdapter.toJson(writer, value.heFeiFirstNewsTime)
        writer.name("popupInfoList")
        nullableListOfConfigBlockAdapter.toJson(writer, value.popupInfoList)
        writer.name("messageList")
        nullableListOfConfigBlockAdapter.toJson(writer, value.messageList)
        writer.name("newsInfoList")
        nullableListOfConfigBlockAdapter.toJson(writer, value.newsInfoList)
        writer.name("nineLattices")
        nullableListOfConfigBlockAdapter.toJson(writer, value.nineLattices)
        writer.name("marketingPositions")
        nullableMutableListOfConfigBlockAdapter.toJson(writer, value.marketingPositions)
        writer.name("secondBannerList")
        nullableMutableListOfConfigBlockAdapter.toJson(writer, value.secondBannerList)
        writer.endObject()
    }
}
