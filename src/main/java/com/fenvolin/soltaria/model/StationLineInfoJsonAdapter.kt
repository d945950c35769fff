package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for StationLineInfo, a record of one line at a station with a positive and a
 * negative direction. fromJson reads up to fifteen keys and skips unknown ones. It clears one bit
 * of mask0 for each key it sees. It then calls Kotlin's default-arguments constructor through
 * reflection, passing the collected values, the mask and a null marker, so the class's own
 * defaults fill every property whose bit is still set. That constructor is looked up once and
 * cached in constructorRef. toJson writes all fifteen properties in declaration order.
 */
class StationLineInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StationLineInfo>() {
    @Volatile
    private var constructorRef: Constructor<StationLineInfo>? = null

    /**
     * Key index i matches bit i of mask0 and the i-th constructor parameter, so reordering this
     * list means changing the bit constants and the argument order too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("earlyHour", "lastHour", "lineName",
            "positiveLineId", "positiveNextStationName", "positiveEndStationName",
            "positiveStopsFromCurrentStation", "negativeLineId", "negativeNextStationName",
            "negativeEndStationName", "negativeStopsFromCurrentStation", "negativeBusList",
            "positiveBusList", "isPositiveCollect", "isNegativeCollect")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "earlyHour")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "positiveStopsFromCurrentStation")
    /**
     * The element type is passed explicitly because Moshi needs the full parameterized
     * List<BusTime> type to find the BusTime element adapter.
     */
    private val nullableMutableListOfBusTimeAdapter: JsonAdapter<List<BusTime>?> =
            moshi.adapter<List<BusTime>?>(Types.newParameterizedType(MutableList::class.java,
            BusTime::class.java), emptySet(), "negativeBusList")
    /**
     * The Boolean adapter is non-null, so both collect flags reject a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isPositiveCollect")

    override fun toString(): String = StringBuilder(37)
            .append("GeneratedJsonAdapter(").append("StationLineInfo")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): StationLineInfo {
        reader.beginObject()
        var earlyHour: String? = null
        var lastHour: String? = null
        var lineName: String? = null
        var positiveLineId: String? = null
        var positiveNextStationName: String? = null
        var positiveEndStationName: String? = null
        var positiveStopsFromCurrentStation: Int? = null
        var negativeLineId: String? = null
        var negativeNextStationName: String? = null
        var negativeEndStationName: String? = null
        var negativeStopsFromCurrentStation: Int? = null
        var negativeBusList: List<BusTime>? = null
        var positiveBusList: List<BusTime>? = null
        // The false values are only placeholders. While bits 13 and 14 stay set, the constructor
        // ignores them and uses its own defaults.
        var isPositiveCollect: Boolean? = false
        var isNegativeCollect: Boolean? = false
        // Each cleared bit marks a property read from JSON; set bits make the constructor use its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    earlyHour = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null overrides the default, while an absent key keeps it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastHour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lineName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    positiveLineId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    positiveNextStationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    positiveEndStationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    positiveStopsFromCurrentStation = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    negativeLineId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    negativeNextStationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    negativeEndStationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    negativeStopsFromCurrentStation = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    negativeBusList = nullableMutableListOfBusTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    positiveBusList = nullableMutableListOfBusTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // A JSON null for either flag throws before its bit is cleared.
                    isPositiveCollect = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isPositiveCollect", "isPositiveCollect",
                                    reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    isNegativeCollect = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isNegativeCollect", "isNegativeCollect",
                                    reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list must match the default-arguments constructor exactly: fifteen
        // property types, the primitive Int for the bitmask, and the marker class. If it does not
        // match, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<StationLineInfo> = this.constructorRef
                ?: StationLineInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        MutableList::class.java,
                        MutableList::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
                earlyHour,
                lastHour,
                lineName,
                positiveLineId,
                positiveNextStationName,
                positiveEndStationName,
                positiveStopsFromCurrentStation,
                negativeLineId,
                negativeNextStationName,
                negativeEndStationName,
                negativeStopsFromCurrentStation,
                negativeBusList,
                positiveBusList,
                isPositiveCollect,
                isNegativeCollect,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: StationLineInfo?) {
        // Null input is refused. Callers that need null support must use nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("earlyHour")
        nullableStringAdapter.toJson(writer, value.earlyHour)
        writer.name("lastHour")
        nullableStringAdapter.toJson(writer, value.lastHour)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value.lineName)
        writer.name("positiveLineId")
        nullableStringAdapter.toJson(writer, value.positiveLineId)
        writer.name("positiveNextStationName")
        nullableStringAdapter.toJson(writer, value.positiveNextStationName)
        writer.name("positiveEndStationName")
        nullableStringAdapter.toJson(writer, value.positiveEndStationName)
        writer.name("positiveStopsFromCurrentStation")
        nullableIntAdapter.toJson(writer, value.positiveStopsFromCurrentStation)
        writer.name("negativeLineId")
        nullableStringAdapter.toJson(writer, value.negativeLineId)
        writer.name("negativeNextStationName")
        nullableStringAdapter.toJson(writer, value.negativeNextStationName)
        writer.name("negativeEndStationName")
        nullableStringAdapter.toJson(writer, value.negativeEndStationName)
        writer.name("negativeStopsFromCurrentStation")
        nullableIntAdapter.toJson(writer, value.negativeStopsFromCurrentStation)
        writer.name("negativeBusList")
        nullableMutableListOfBusTimeAdapter.toJson(writer, value.negativeBusList)
        writer.name("positiveBusList")
        nullableMutableListOfBusTimeAdapter.toJson(writer, value.positiveBusList)
        writer.name("isPositiveCollect")
        booleanAdapter.toJson(writer, value.isPositiveCollect)
        writer.name("isNegativeCollect")
        booleanAdapter.toJson(writer, value.isNegativeCollect)
        writer.endObject()
    }
}
