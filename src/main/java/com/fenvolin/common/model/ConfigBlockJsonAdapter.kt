/*
 * Converts ConfigBlock objects to and from JSON with Moshi by matching each key by hand rather
 * than reflecting over properties. Reading puts every value into its own local variable and
 * records in two bit masks which keys appeared. It then calls ConfigBlock's Kotlin-generated
 * defaults constructor through reflection, so absent keys take the class's own default values.
 * Writing emits every property under its JSON name in a fixed order. The key table, the `when`
 * branches, the mask bits, the constructor parameter types and the `newInstance` arguments all
 * follow one property order and must be edited together.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is resolved from the given Moshi once, at construction, and then reused on
 * every read and write.
 */
class ConfigBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigBlock>() {
    /**
     * `selectName` returns a name's position in this list, and that position is both the `when`
     * branch and the mask bit. For example, "title" is at 10 and clears bit 10 of mask0. Inserting
     * a name anywhere but the end shifts every later index and bit. "interval_hour" is the JSON
     * spelling of the `interval` / `intervalHour` property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "examState", "releaseId", "programTypeId", "indexNumer",
        "id", "readCount", "shareFlag", "bannerImageUrl", "detailUrl", "title",
        "description", "createTime", "updateTime", "jumpType", "isNeedLogin",
        "needVersion", "onlineTime", "overdueTime", "activetyId",
        "activityType", "fileType", "frequency", "articleSource", "articleAuthor",
        "shareTitle", "shareSubtitle", "shareImage", "shareUrl", "popStatus",
        "busQueryFlag", "pointFlag", "remark", "interval_hour", "isImportant","popupAttribute"
    )

    /**
     * Each adapter below serves every property of its type, and the trailing name is just the
     * first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "code"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "programTypeId"
    )
    /**
     * This adapter is non-nullable, so a JSON null for jumpType, isNeedLogin or needVersion makes
     * the reading branch throw instead of storing null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "jumpType"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "busQueryFlag"
    )

    /**
     * This holds the reflected constructor once it has been looked up. Threads racing on the first
     * parse may each perform the lookup, and whichever writes last stays cached, since each result
     * is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigBlock>? = null

    /**
     * The label is fixed, and 33 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ConfigBlock").append(')').toString()
    }

    /**
     * When a key appears twice, the later value overwrites the local, and clearing its bit again
     * changes nothing. Keys that are absent leave their bits set, and the constructor then
     * replaces the passed value with the declared default.
     */
    override fun fromJson(reader: JsonReader): ConfigBlock {
        var code: String? = null
        var examState: String? = null
        var releaseId: String? = null
        var programTypeId: Int? = null
        var indexNumer: Int? = null
        var id: Int? = null
        var readCount: Int? = null
        var shareFlag: Int? = null
        var bannerImageUrl: String? = null
        var detailUrl: String? = null
        var title: String? = null
        var description: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        // These three start at 0 rather than null because their constructor slots are primitive
        // ints, and reflection cannot unbox null. When the key is absent, the 0 is ignored because
        // the mask bit is still set.
        var jumpType: Int? = 0
        var isNeedLogin: Int? = 0
        var needVersion: Int? = 0
        var onlineTime: String? = null
        var overdueTime: String? = null
        var activetyId: String? = null
        var activityType: String? = null
        var fileType: Int? = null
        var frequency: Int? = null
        var articleSource: String? = null
        var articleAuthor: String? = null
        var shareTitle: String? = null
        var shareSubtitle: String? = null
        var shareImage: String? = null
        var shareUrl: String? = null
        var popStatus: Int? = null
        var busQueryFlag: Boolean? = null
        var pointFlag: Boolean? = null
        var popupAttribute:String?=null
        var remark: String? = null
        var interval: Int? = null


        var isImportant: Int? = null

        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // mask0 covers options indices 0–31 as bits 0–31, and mask1 covers indices 32–35 as bits
        // 0–3. For example, {"title":"A","jumpType":2} clears bits 10 and 14, giving mask0 =
        // 0xFFFFBBFF, while mask1 stays -1, so remark, interval, isImportant and popupAttribute
        // all take their defaults.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, nested objects included, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFEL.toInt()
                }

                1 -> {
                    examState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFDL.toInt()
                }

                2 -> {
                    releaseId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFBL.toInt()
                }

                3 -> {
                    programTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7L.toInt()
                }

                4 -> {
                    indexNumer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEFL.toInt()
                }

                5 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDFL.toInt()
                }

                6 -> {
                    readCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBFL.toInt()
                }

                7 -> {
                    shareFlag = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7FL.toInt()
                }

                8 -> {
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFFL.toInt()
                }

                9 -> {
                    detailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFFL.toInt()
                }

                10 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFFL.toInt()
                }

                11 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FFL.toInt()
                }

                12 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFFL.toInt()
                }

                13 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFFL.toInt()
                }

                14 -> {
                    // Only an explicit JSON null reaches this throw. A missing key never enters
                    // this branch.
                    jumpType = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("jumpType", "jumpType", reader)
                    mask0 = mask0 and 0xFFFFBFFFL.toInt()
                }

                15 -> {
                    isNeedLogin = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isNeedLogin", "isNeedLogin", reader)
                    mask0 = mask0 and 0xFFFF7FFFL.toInt()
                }

                16 -> {
                    needVersion = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("needVersion", "needVersion", reader)
                    mask0 = mask0 and 0xFFFEFFFFL.toInt()
                }

                17 -> {
                    onlineTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFFL.toInt()
                }

                18 -> {
                    overdueTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFFL.toInt()
                }

                19 -> {
                    activetyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFFL.toInt()
                }

                20 -> {
                    activityType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFFL.toInt()
                }

                21 -> {
                    fileType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFFL.toInt()
                }

                22 -> {
                    frequency = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFFL.toInt()
                }

                23 -> {
                    articleSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFFL.toInt()
                }

                24 -> {
                    articleAuthor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFFL.toInt()
                }

                25 -> {
                    shareTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFFL.toInt()
                }

                26 -> {
                    shareSubtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFFL.toInt()
                }

                27 -> {
                    shareImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFFL.toInt()
                }

                28 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFFL.toInt()
                }

                29 -> {
                    popStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFFL.toInt()
                }

                30 -> {
                    busQueryFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xBFFFFFFFL.toInt()
                }

                31 -> {
                    pointFlag = nullableBooleanAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so the mask is written as a plain Int literal, yet
                    // it clears the same way as the others.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    // From here on, indices restart at bit 0 of the second mask because the first
                    // mask's 32 bits are used up.
                    mask1 = mask1 and 0xFFFFFFFEL.toInt()
                }

                33 -> {
                    interval = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFDL.toInt()
                }

                34 -> {
                    isImportant = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFBL.toInt()
                }
                35 -> {
                    popupAttribute = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7L.toInt()
                }
            }
        }
        // This requires the object to be fully consumed, which the loop guarantees because it runs
        // until `hasNext` is false.
        reader.endObject()
        // The constructor is read into a local, so a concurrent update of the volatile field
        // cannot change it between the null check and the call.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list has the 36 property types in declaration order, then two
            // primitive int masks, then the marker class. jumpType, isNeedLogin and needVersion
            // are primitive here, while other numbers are boxed. If this list does not match
            // ConfigBlock's constructor, the lookup throws NoSuchMethodException on the first
            // parse.
            localConstructor = ConfigBlock::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // The arguments must line up one-to-one with the reflected parameter types. The trailing
        // null fills the marker slot, which exists only to make this constructor signature
        // distinct.
        return localConstructor.newInstance(
                code, examState, releaseId, programTypeId, indexNumer, id,
                readCount, shareFlag, bannerImageUrl, detailUrl, title, description,
                createTime, updateTime, jumpType, isNeedLogin, needVersion, onlineTime,
                overdueTime, activetyId, activityType, fileType, frequency,
                articleSource, articleAuthor, shareTitle, shareSubtitle, shareImage, shareUrl,
                popStatus, busQueryFlag, pointFlag, remark, interval, isImportant,popupAttribute,
                mask0, mask1,/*DefaultConstructorMarker*/null
        )
    }

    /**
     * Keys are written in the same order as the options table. Reading does not depend on that
     * order, because names are matched individually.
     */
    override fun toJson(writer: JsonWriter, value: ConfigBlock?) {
        if (value == null) {
            // A null root is rejected here. Null-tolerant callers must wrap the adapter with
            // nullSafe() instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // Nullable properties are passed straight through, so whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("examState")
        nullableStringAdapter.toJson(writer, value.examState)
        writer.name("releaseId")
        nullableStringAdapter.toJson(writer, value.releaseId)
        writer.name("programTypeId")
        nullableIntAdapter.toJson(writer, value.programTypeId)
        writer.name("indexNumer")
        nullableIntAdapter.toJson(writer, value.indexNumer)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("readCount")
        nullableIntAdapter.toJson(writer, value.readCount)
        writer.name("shareFlag")
        nullableIntAdapter.toJson(writer, value.shareFlag)
        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("detailUrl")
        nullableStringAdapter.toJson(writer, value.detailUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("jumpType")
        // These three values come from non-null properties, so they are always written as numbers.
        intAdapter.toJson(writer, value.jumpType)
        writer.name("isNeedLogin")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("needVersion")
        intAdapter.toJson(writer, value.needVersion)
        writer.name("onlineTime")
        nullableStringAdapter.toJson(writer, value.onlineTime)
        writer.name("overdueTime")
        nullableStringAdapter.toJson(writer, value.overdueTime)
        writer.name("activetyId")
        nullableStringAdapter.toJson(writer, value.activetyId)
        writer.name("activityType")
        nullableStringAdapter.toJson(writer, value.activityType)
        writer.name("fileType")
        nullableIntAdapter.toJson(writer, value.fileType)
        writer.name("frequency")
        nullableIntAdapter.toJson(writer, value.frequency)
        writer.name("articleSource")
        nullableStringAdapter.toJson(writer, value.articleSource)
        writer.name("articleAuthor")
        nullableStringAdapter.toJson(writer, value.articleAuthor)
        writer.name("shareTitle")
        nullableStringAdapter.toJson(writer, value.shareTitle)
        writer.name("shareSubtitle")
        nullableStringAdapter.toJson(writer, value.shareSubtitle)
        writer.name("shareImage")
        nullableStringAdapter.toJson(writer, value.shareImage)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value.shareUrl)
        writer.name("popStatus")
        nullableIntAdapter.toJson(writer, value.popStatus)
        writer.name("busQueryFlag")
        nullableBooleanAdapter.toJson(writer, value.busQueryFlag)
        writer.name("pointFlag")
        nullableBooleanAdapter.toJson(writer, value.pointFlag)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.name("interval_hour")
        // This uses the same JSON key that branch 33 reads, so the value round-trips through
        // `interval_hour` even though the property has a different name.
        nullableIntAdapter.toJson(writer, value.intervalHour)
        writer.name("isImportant")
        nullableIntAdapter.toJson(writer, value.isImportant)
        writer.name("popupAttribute")
        nullableStringAdapter.toJson(writer, value.popupAttribute)
        // This closes the object opened at the start. Any exception from a nested adapter leaves
        // the writer with the object still open.
        writer.endObject()
    }
}
