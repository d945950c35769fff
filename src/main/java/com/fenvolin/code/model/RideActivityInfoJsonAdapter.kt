/*
 * Converts RideActivityInfo to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each one by index against the options table. It reads each value with a shared
 * String or Int adapter and clears one bit of a mask for every key it finds. It then builds the
 * result through the data class's defaults constructor, which is found once by reflection and
 * cached, passing the mask so that keys never seen take their declared defaults. toJson writes all
 * twelve properties back under the same names, in the same order.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class RideActivityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RideActivityInfo>() {

    /**
     * Each name's position here is the index selectName returns, so it must stay in step with the
     * when branches and the mask bit numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activityEndTime",
        "activityId",
        "activityName",
        "activityRuleTxt",
        "activityStartTime",
        "countRange",
        "createTime",
        "delFlag",
        "id",
        "isEnable",
        "showName",
        "updateTime"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "activityEndTime"
    )

    /**
     * The boxed Integer type lets a JSON null come back as a null Int instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )
    @Volatile
    private var constructorRef: Constructor<RideActivityInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RideActivityInfo" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): RideActivityInfo {
        reader.beginObject()
        var activityEndTime: String? = null
        var activityId: String? = null
        var activityName: String? = null
        var activityRuleTxt: String? = null
        var activityStartTime: String? = null
        var countRange: String? = null
        var createTime: String? = null
        var delFlag: String? = null
        var id: Int? = null
        var isEnable: String? = null
        var showName: String? = null
        var updateTime: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a name not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped along with its whole value, so extra fields in the
                    // JSON don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    activityEndTime = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // counts as present; a repeated key just overwrites the variable.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    activityId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    activityName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    activityRuleTxt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    activityStartTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    countRange = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    delFlag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bit n belongs to option n: if only activityEndTime and id appear, mask ends
                    // as 0xfffffefe, with bits 0 and 8 cleared.
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    isEnable = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    showName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // Looks up the defaults constructor, which takes the twelve property types, then an
            // Int bitmask and the marker type; this happens once and the result is stored in
            // constructorRef.
            constructor = RideActivityInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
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
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        }
        // Set bits in mask tell the constructor to use the declared default (null) for those
        // properties; the marker argument is passed as null.
        return constructor!!.newInstance(
            activityEndTime,
            activityId,
            activityName,
            activityRuleTxt,
            activityStartTime,
            countRange,
            createTime,
            delFlag,
            id,
            isEnable,
            showName,
            updateTime,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RideActivityInfo?) {
        // A null value stops here with a NullPointerException, so the value?. reads below never
        // see null.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written in the options order; whether null properties appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("activityEndTime")
        this.nullableStringAdapter.toJson(writer, value?.activityEndTime)
        writer.name("activityId")
        this.nullableStringAdapter.toJson(writer, value?.activityId)
        writer.name("activityName")
        this.nullableStringAdapter.toJson(writer, value?.activityName)
        writer.name("activityRuleTxt")
        this.nullableStringAdapter.toJson(writer, value?.activityRuleTxt)
        writer.name("activityStartTime")
        this.nullableStringAdapter.toJson(writer, value?.activityStartTime)
        writer.name("countRange")
        this.nullableStringAdapter.toJson(writer, value?.countRange)
        writer.name("createTime")
        this.nullableStringAdapter.toJson(writer, value?.createTime)
        writer.name("delFlag")
        this.nullableStringAdapter.toJson(writer, value?.delFlag)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value?.id)
        writer.name("isEnable")
        this.nullableStringAdapter.toJson(writer, value?.isEnable)
        writer.name("showName")
        this.nullableStringAdapter.toJson(writer, value?.showName)
        writer.name("updateTime")
        this.nullableStringAdapter.toJson(writer, value?.updateTime)
        writer.endObject()
    }
}
