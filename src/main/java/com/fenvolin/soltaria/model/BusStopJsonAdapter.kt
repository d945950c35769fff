/*
 * Converts BusStop objects to and from JSON objects through Moshi. Reading matches each key
 * against a fixed table of 26 names and decodes the value with a typed adapter taken from the
 * Moshi instance when this class is built. The value is held in a local until the object closes,
 * then copied onto a new BusStop; for any key that never appeared, the object keeps its default.
 * Writing walks the same properties in the same order and emits a name for every one. The JSON key
 * "stopNo" is paired with the property order in both directions.
 */
package com.fenvolin.soltaria.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Needs a BusStop with a no-argument constructor and settable properties, because fromJson builds
 * the result with BusStop() and then assigns each field.
 */
class BusStopJsonAdapter(moshi: Moshi) : JsonAdapter<BusStop>() {
    /**
     * The position of each name is the index that selectName returns, and fromJson's when branches
     * rely on those indexes. Inserting or reordering a name here without renumbering the branches
     * would send values to the wrong properties. For example, "weidu" is entry 25 and "stopNo" is
     * entry 18.
     */
    private val options = JsonReader.Options.of(
        "arrivedBusList",
        "arrivedBusNum",
        "busNoLeavedList",
        "busNoList",
        "busTypeArrived",
        "busTypeLeaved",
        "firstBusDistance",
        "isCollected",
        "isNearest",
        "isPassed",
        "isRealyNearest",
        "isRemind",
        "jingdu",
        "latitude",
        "leavedBusList",
        "leavedBusNum",
        "longitude",
        "mAsLast",
        "stopNo",
        "secondBusDistance",
        "showArrivedBus",
        "showLeavedBus",
        "stopId",
        "stopName",
        "subwayInfos",
        "weidu"
    )

    /**
     * Used for both arrivedBusList and leavedBusList. A JSON null comes back as null instead of
     * failing, so the matching properties accept null.
     */
    private val nullableListOfSoltaRiaAdapter: JsonAdapter<List<SoltaRia>?> =
        moshi.adapter<List<SoltaRia>?>(
            Types.newParameterizedType(List::class.java, SoltaRia::class.java),
            emptySet(), "arrivedBusList"
        )

    /**
     * Shared by arrivedBusNum, leavedBusNum and stopNo. A primitive int adapter never produces
     * null on its own, so fromJson adds an explicit null check for each use.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "arrivedBusNum")

    /**
     * Shared by busNoLeavedList and busNoList. The type requested is a parameterized MutableList
     * of String.
     */
    private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "busNoLeavedList"
        )

    /**
     * Nullable string adapter used for the optional text fields: bus types, bus distances, stopId
     * and stopName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "busTypeArrived")

    /**
     * Used for all eight boolean flags. None of them accepts a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCollected")

    /**
     * Decodes jingdu and weidu as primitive doubles. A JSON null for either is rejected in
     * fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "jingdu")

    /**
     * The same String type as nullableStringAdapter, but it is used only for latitude and
     * longitude. fromJson turns a null result for those two into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "latitude")

    private val nullableListOfSubwayInfoAdapter: JsonAdapter<List<SubwayInfo>?> =
        moshi.adapter<List<SubwayInfo>?>(
            Types.newParameterizedType(List::class.java, SubwayInfo::class.java),
            emptySet(),
            "subwayInfos"
        )

    /**
     * The capacity of 29 equals the full text length: 21 characters for "GeneratedJsonAdapter(", 7
     * for "BusStop" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("BusStop").append(')')
    }

    /**
     * Each branch overwrites its local, so a key repeated in one object keeps its last value. Keys
     * may arrive in any order, because nothing is assigned to BusStop until the whole object has
     * been read.
     */
    override fun fromJson(reader: JsonReader): BusStop {
        // Non-nullable values start as null, which means "not seen". A JSON null for any of them
        // throws inside the loop, so after the loop null can only mean the key was absent.
        var arrivedBusNum: Int? = null
        var isCollected: Boolean? = null
        var isNearest: Boolean? = null
        var isPassed: Boolean? = null
        var isRealyNearest: Boolean? = null
        var isRemind: Boolean? = null
        var jingdu: Double? = null
        var latitude: String? = null
        var longitude: String? = null
        var mAsLast: Boolean? = null
        var stopNo: Int? = null
        var showArrivedBus: Boolean? = null
        var showLeavedBus: Boolean? = null
        var weidu: Double? = null
        // Nullable properties need a separate flag, because null is a legal decoded value. With
        // the flag, {"stopName": null} clears stopName, while {} leaves BusStop's default in
        // place.
        var arrivedBusListSet = false
        var arrivedBusList: List<SoltaRia>? = null
        var busNoLeavedListSet = false
        var busNoLeavedList: List<String>? = null
        var busNoListSet = false
        var busNoList: List<String>? = null
        var busTypeArrivedSet = false
        var busTypeArrived: String? = null
        var busTypeLeavedSet = false
        var busTypeLeaved: String? = null
        var firstBusDistanceSet = false
        var firstBusDistance: String? = null
        var leavedBusListSet = false
        var leavedBusList: List<SoltaRia>? = null
        var leavedBusNum: Int? = null
        var secondBusDistanceSet = false
        var secondBusDistance: String? = null
        var stopIdSet = false
        var stopId: String? = null
        var stopNameSet = false
        var stopName: String? = null
        var subwayInfosSet = false
        var subwayInfos: List<SubwayInfo>? = null
        // Throws unless the next token opens a JSON object. The endObject call after the loop
        // consumes the matching closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    arrivedBusList = nullableListOfSoltaRiaAdapter.fromJson(reader)
                    arrivedBusListSet = true
                }
                1 -> {
                    // Util.unexpectedNull builds Moshi's JsonDataException with the property name,
                    // the JSON name and the reader's path, so {"arrivedBusNum": null} fails
                    // instead of leaving the default.
                    arrivedBusNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "arrivedBusNum", "arrivedBusNum", reader
                    )
                }
                2 -> {
                    busNoLeavedList = nullableMutableListOfStringAdapter.fromJson(reader)
                    busNoLeavedListSet = true
                }
                3 -> {
                    busNoList = nullableMutableListOfStringAdapter.fromJson(reader)
                    busNoListSet = true
                }
                4 -> {
                    busTypeArrived = nullableStringAdapter.fromJson(reader)
                    busTypeArrivedSet = true
                }
                5 -> {
                    busTypeLeaved = nullableStringAdapter.fromJson(reader)
                    busTypeLeavedSet = true
                }
                6 -> {
                    firstBusDistance = nullableStringAdapter.fromJson(reader)
                    firstBusDistanceSet = true
                }
                7 -> {
                    isCollected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCollected", "isCollected", reader
                    )
                }
                8 -> {
                    isNearest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNearest", "isNearest", reader
                    )
                }
                9 -> {
                    isPassed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPassed", "isPassed", reader
                    )
                }
                10 -> {
                    isRealyNearest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRealyNearest", "isRealyNearest", reader
                    )
                }
                11 -> {
                    isRemind = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRemind", "isRemind", reader
                    )
                }
                12 -> {
                    jingdu = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jingdu", "jingdu", reader
                    )
                }
                13 -> {
                    // latitude is carried as a String even though jingdu and weidu are doubles.
                    // Here a JSON null is rejected, not stored.
                    latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude", "latitude", reader
                    )
                }
                14 -> {
                    leavedBusList = nullableListOfSoltaRiaAdapter.fromJson(reader)
                    leavedBusListSet = true
                }
                15 -> {
                    leavedBusNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "leavedBusNum", "leavedBusNum", reader
                    )
                }
                16 -> {
                    longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude", "longitude", reader
                    )
                }
                17 -> {
                    mAsLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mAsLast", "mAsLast", reader
                    )
                }
                // The error names the property as "order" and the key as "stopNo", because this
                // JSON key fills BusStop.order.
                18 -> {
                    stopNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "stopNo", reader
                    )
                }
                19 -> {
                    secondBusDistance = nullableStringAdapter.fromJson(reader)
                    secondBusDistanceSet = true
                }
                20 -> {
                    showArrivedBus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showArrivedBus", "showArrivedBus", reader
                    )
                }
                21 -> {
                    showLeavedBus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showLeavedBus", "showLeavedBus", reader
                    )
                }
                22 -> {
                    stopId = nullableStringAdapter.fromJson(reader)
                    stopIdSet = true
                }
                23 -> {
                    stopName = nullableStringAdapter.fromJson(reader)
                    stopNameSet = true
                }
                24 -> {
                    subwayInfos = nullableListOfSubwayInfoAdapter.fromJson(reader)
                    subwayInfosSet = true
                }
                // This is the last entry in options. As with jingdu, a null value throws.
                25 -> weidu = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "weidu", "weidu", reader
                )
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // arrays or objects, are skipped, so unrecognised fields are ignored and do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each property is set from its local only when the key was read; otherwise it is
        // reassigned its own current value, which keeps whatever BusStop() initialised.
        return BusStop().apply {
            // The flag is checked here, not the value, so an explicit JSON null replaces the
            // default list with null.
            this.arrivedBusList = if (arrivedBusListSet) arrivedBusList else this.arrivedBusList
            // For non-nullable fields, a non-null local proves the key was present, so no separate
            // flag is needed.
            this.arrivedBusNum = if (arrivedBusNum != null) arrivedBusNum else this.arrivedBusNum
            this.busNoLeavedList =
                if (busNoLeavedListSet) busNoLeavedList else this.busNoLeavedList
            this.busNoList = if (busNoListSet) busNoList else this.busNoList
            this.busTypeArrived =
                if (busTypeArrivedSet) busTypeArrived else this.busTypeArrived
            this.busTypeLeaved = if (busTypeLeavedSet) busTypeLeaved else this.busTypeLeaved
            this.firstBusDistance =
                if (firstBusDistanceSet) firstBusDistance else this.firstBusDistance
            this.isCollected = if (isCollected != null) isCollected else this.isCollected
            this.isNearest = if (isNearest != null) isNearest else this.isNearest
            this.isPassed = if (isPassed != null) isPassed else this.isPassed
            this.isRealyNearest = if (isRealyNearest != null) isRealyNearest else this.isRealyNearest
            this.isRemind = if (isRemind != null) isRemind else this.isRemind
            this.jingdu = if (jingdu != null) jingdu else this.jingdu
            this.latitude = if (latitude != null) latitude else this.latitude
            this.leavedBusList = if (leavedBusListSet) leavedBusList else this.leavedBusList
            this.leavedBusNum = if (leavedBusNum != null) leavedBusNum else this.leavedBusNum
            this.longitude = if (longitude != null) longitude else this.longitude
            this.mAsLast = if (mAsLast != null) mAsLast else this.mAsLast
            // This maps the decoded stopNo onto the order property, the reverse of the name used
            // in toJson.
            this.order = if (stopNo != null) stopNo else this.order
            this.secondBusDistance =
                if (secondBusDistanceSet) secondBusDistance else this.secondBusDistance
            this.showArrivedBus = if (showArrivedBus != null) showArrivedBus else this.showArrivedBus
            this.showLeavedBus = if (showLeavedBus != null) showLeavedBus else this.showLeavedBus
            this.stopId = if (stopIdSet) stopId else this.stopId
            this.stopName = if (stopNameSet) stopName else this.stopName
            this.subwayInfos = if (subwayInfosSet) subwayInfos else this.subwayInfos
            this.weidu = if (weidu != null) weidu else this.weidu
        }
    }

    /**
     * Writes all 26 properties, using the same adapters and the same key names that fromJson
     * recognises, so an object written here can be read back into an equal set of property values.
     */
    override fun toJson(writer: JsonWriter, value: BusStop?) {
        // A null BusStop is refused outright. Callers that need to write nulls must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the alphabetical order of the options table, not in the order of
        // BusStop's properties.
        writer.beginObject()
        writer.name("arrivedBusList")
        nullableListOfSoltaRiaAdapter.toJson(writer, value.arrivedBusList)
        writer.name("arrivedBusNum")
        intAdapter.toJson(writer, value.arrivedBusNum)
        writer.name("busNoLeavedList")
        nullableMutableListOfStringAdapter.toJson(writer, value.busNoLeavedList)
        writer.name("busNoList")
        nullableMutableListOfStringAdapter.toJson(writer, value.busNoList)
        writer.name("busTypeArrived")
        nullableStringAdapter.toJson(writer, value.busTypeArrived)
        writer.name("busTypeLeaved")
        nullableStringAdapter.toJson(writer, value.busTypeLeaved)
        writer.name("firstBusDistance")
        nullableStringAdapter.toJson(writer, value.firstBusDistance)
        writer.name("isCollected")
        booleanAdapter.toJson(writer, value.isCollected)
        writer.name("isNearest")
        booleanAdapter.toJson(writer, value.isNearest)
        writer.name("isPassed")
        booleanAdapter.toJson(writer, value.isPassed)
        writer.name("isRealyNearest")
        booleanAdapter.toJson(writer, value.isRealyNearest)
        writer.name("isRemind")
        booleanAdapter.toJson(writer, value.isRemind)
        writer.name("jingdu")
        doubleAdapter.toJson(writer, value.jingdu)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("leavedBusList")
        nullableListOfSoltaRiaAdapter.toJson(writer, value.leavedBusList)
        writer.name("leavedBusNum")
        intAdapter.toJson(writer, value.leavedBusNum)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("mAsLast")
        booleanAdapter.toJson(writer, value.mAsLast)
        writer.name("stopNo")
        // The property order is written under the key "stopNo", matching index 18 when read back.
        intAdapter.toJson(writer, value.order)
        writer.name("secondBusDistance")
        nullableStringAdapter.toJson(writer, value.secondBusDistance)
        writer.name("showArrivedBus")
        booleanAdapter.toJson(writer, value.showArrivedBus)
        writer.name("showLeavedBus")
        booleanAdapter.toJson(writer, value.showLeavedBus)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, value.stopId)
        writer.name("stopName")
        nullableStringAdapter.toJson(writer, value.stopName)
        writer.name("subwayInfos")
        nullableListOfSubwayInfoAdapter.toJson(writer, value.subwayInfos)
        writer.name("weidu")
        // weidu is written last, and endObject then closes the object opened by beginObject above.
        doubleAdapter.toJson(writer, value.weidu)
        writer.endObject()
    }
}
