package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for RefundAccount. Its only key is "buyerLogonId", and any other key is skipped.
 */
class RefundAccountJsonAdapter(moshi: Moshi) : JsonAdapter<RefundAccount>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        options = JsonReader.Options.of("buyerLogonId")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "buyerLogonId")
    }

    /**
     * 35 is the starting capacity. The text "GeneratedJsonAdapter(RefundAccount)" is 35
     * characters, so it fits exactly.
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RefundAccount")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RefundAccount {
        reader.beginObject()
        // buyerLogonIdSet separates an absent key from an explicit null. Only an absent key keeps
        // the constructor's default.
        var buyerLogonIdSet = false
        var buyerLogonId: String? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            if (selectName != -1) {
                // Index 0 is "buyerLogonId", the only name in options.
                if (selectName == 0) {
                    buyerLogonId = nullableStringAdapter.fromJson(reader)
                    buyerLogonIdSet = true
                }
            } else {
                // Unknown keys are dropped along with their whole value, even a nested one.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        val refundAccount = RefundAccount()
        if (!buyerLogonIdSet) {
            buyerLogonId = refundAccount.buyerLogonId
        }
        refundAccount.buyerLogonId = buyerLogonId
        return refundAccount
    }

    override fun toJson(writer: JsonWriter, value: RefundAccount?) {
        // A null value is rejected here. Callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buyerLogonId")
        nullableStringAdapter.toJson(writer, value.buyerLogonId)
        writer.endObject()
    }
}
