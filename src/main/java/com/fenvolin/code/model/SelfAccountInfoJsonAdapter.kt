/*
 * Converts SelfAccountInfo to and from a JSON object with Moshi. The class has a no-argument
 * constructor and mutable properties, so fromJson stores each value in a local variable and raises
 * a flag saying the key was seen. After the whole object is read, it creates the instance and
 * assigns only the flagged properties. toJson writes all five properties under the same names.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class SelfAccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfAccountInfo>() {
    /**
     * Each name's position is the index selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agentChannel",
        "balance",
        "ecardNo",
        "payConf",
        "paymentStat"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "agentChannel"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SelfAccountInfo" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): SelfAccountInfo {
        var agentChannel: String? = null
        var balance: String? = null
        var ecardNo: String? = null
        var payConf: String? = null
        var paymentStat: String? = null
        // These flags tell an absent key apart from one present with JSON null; in both cases the
        // local variable stays null.
        var agentChannel_set = false
        var balance_set = false
        var ecardNo_set = false
        var payConf_set = false
        var paymentStat_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped along with its value instead of raising an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    agentChannel = this.nullableStringAdapter.fromJson(reader)
                    agentChannel_set = true
                }

                1 -> {
                    balance = this.nullableStringAdapter.fromJson(reader)
                    balance_set = true
                }

                2 -> {
                    ecardNo = this.nullableStringAdapter.fromJson(reader)
                    ecardNo_set = true
                }

                3 -> {
                    payConf = this.nullableStringAdapter.fromJson(reader)
                    payConf_set = true
                }

                4 -> {
                    paymentStat = this.nullableStringAdapter.fromJson(reader)
                    paymentStat_set = true
                }
            }
        }
        reader.endObject()
        val result = SelfAccountInfo()
        // An absent key keeps the value from the property initializer, while a present key
        // overwrites it even when its value is null; for example, {"balance":null} sets balance to
        // null and leaves the other four properties at their initial values.
        result.agentChannel = if (agentChannel_set) agentChannel else result.agentChannel
        result.balance = if (balance_set) balance else result.balance
        result.ecardNo = if (ecardNo_set) ecardNo else result.ecardNo
        result.payConf = if (payConf_set) payConf else result.payConf
        result.paymentStat = if (paymentStat_set) paymentStat else result.paymentStat
        return result
    }

    override fun toJson(writer: JsonWriter, value: SelfAccountInfo?) {
        // Throws NullPointerException for a null value before anything is written.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("agentChannel")
        this.nullableStringAdapter.toJson(writer, value?.agentChannel)
        writer.name("balance")
        this.nullableStringAdapter.toJson(writer, value?.balance)
        writer.name("ecardNo")
        this.nullableStringAdapter.toJson(writer, value?.ecardNo)
        writer.name("payConf")
        this.nullableStringAdapter.toJson(writer, value?.payConf)
        writer.name("paymentStat")
        this.nullableStringAdapter.toJson(writer, value?.paymentStat)
        writer.endObject()
    }
}
