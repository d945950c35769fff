/*
 * Converts SelfOpenCardResponse to and from JSON objects for Moshi. A nullable String adapter
 * handles the five text fields and a nullable Int adapter handles cardStatus and codeStatus.
 * fromJson matches each key to an index, stores the value and a presence flag, then copies the
 * flagged values onto a new instance; toJson writes all seven keys in a fixed order. The names
 * table, the when branches and toJson must keep the same field order.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfOpenCardResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SelfOpenCardResponse>() {
    /**
     * Index order here is what the when branches in fromJson switch on; for example "codeStatus"
     * is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNo", "cardStatus", "cardType",
            "channelId", "codeStatus", "userId", "xiaomaAppId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cardNo")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null decodes to null instead of failing
     * as it would with a primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "cardStatus")

    override fun toString(): String {
        val s = StringBuilder(42).append("GeneratedJsonAdapter(").append("SelfOpenCardResponse").append(')')
                .toString()
        return s
    }

    override fun fromJson(reader: JsonReader): SelfOpenCardResponse {
        reader.beginObject()
        var cardNo: String? = null
        var cardStatus: Int? = null
        var cardType: String? = null
        var channelId: String? = null
        var codeStatus: Int? = null
        var userId: String? = null
        var xiaomaAppId: String? = null
        var cardNo_set = false
        var cardStatus_set = false
        var cardType_set = false
        var channelId_set = false
        var codeStatus_set = false
        var userId_set = false
        var xiaomaAppId_set = false
        // Unknown keys are skipped, and a key given twice keeps its later value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardNo = nullableStringAdapter.fromJson(reader)
                    cardNo_set = true
                }
                1 -> {
                    // The Int adapter expects an integral value: 3 or a quoted "3" both decode to
                    // 3, while 3.5 makes Moshi throw JsonDataException.
                    cardStatus = nullableIntAdapter.fromJson(reader)
                    cardStatus_set = true
                }
                2 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    cardType_set = true
                }
                3 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    channelId_set = true
                }
                4 -> {
                    codeStatus = nullableIntAdapter.fromJson(reader)
                    codeStatus_set = true
                }
                5 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userId_set = true
                }
                6 -> {
                    xiaomaAppId = nullableStringAdapter.fromJson(reader)
                    xiaomaAppId_set = true
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val selfOpenCardResponse: SelfOpenCardResponse = SelfOpenCardResponse()
        // A missing key keeps the constructor default; all defaults are null, so a missing key and
        // an explicit null end the same.
        selfOpenCardResponse.cardNo = if (cardNo_set) cardNo else selfOpenCardResponse.cardNo
        selfOpenCardResponse.cardStatus =
                if (cardStatus_set) cardStatus else selfOpenCardResponse.cardStatus
        selfOpenCardResponse.cardType =
                if (cardType_set) cardType else selfOpenCardResponse.cardType
        selfOpenCardResponse.channelId =
                if (channelId_set) channelId else selfOpenCardResponse.channelId
        selfOpenCardResponse.codeStatus =
                if (codeStatus_set) codeStatus else selfOpenCardResponse.codeStatus
        selfOpenCardResponse.userId = if (userId_set) userId else selfOpenCardResponse.userId
        selfOpenCardResponse.xiaomaAppId =
                if (xiaomaAppId_set) xiaomaAppId else selfOpenCardResponse.xiaomaAppId
        return selfOpenCardResponse
    }

    /**
     * Every key is written in table order; Moshi's JsonWriter drops a null field along with its
     * name unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: SelfOpenCardResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNo")
        nullableStringAdapter.toJson(writer, value.cardNo)
        writer.name("cardStatus")
        nullableIntAdapter.toJson(writer, value.cardStatus)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value.channelId)
        writer.name("codeStatus")
        nullableIntAdapter.toJson(writer, value.codeStatus)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("xiaomaAppId")
        nullableStringAdapter.toJson(writer, value.xiaomaAppId)
        writer.endObject()
    }
}
