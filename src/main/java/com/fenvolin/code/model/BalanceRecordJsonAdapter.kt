package com.fenvolin.code.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for BalanceRecord. It reads and writes the 16 listed keys, and BalanceRecord's
 * no-arg constructor supplies values for keys missing from the JSON.
 */
class BalanceRecordJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceRecord>() {
    private val options: JsonReader.Options
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The order of these names fixes the indexes that selectName returns. The branches in
        // fromJson depend on it, so reordering or inserting a name means renumbering every branch
        // after it.
        options = JsonReader.Options.of("checkStatus", "checkTime", "createTime", "custId", "mrchId", "orderNo", "orderPrice", "orderStat", "payChannel", "payPrice", "payStatus", "refundFlag", "remark", "tranAmtYuan", "tranAmtYuanApply", "type")
        // Int::class.javaObjectType asks for the boxed Integer adapter, so JSON null becomes a
        // null field instead of failing. The last argument only labels the field in error
        // messages.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "checkStatus")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "checkTime")
        // The one boxed Double adapter serves both orderPrice and payPrice.
        nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "orderPrice")
    }

    override fun toString(): String {
        // 35 is the buffer's starting capacity, enough for "GeneratedJsonAdapter(BalanceRecord)".
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("BalanceRecord")
        sb.append(')')
        return sb.toString()
    }

    /**
     * Each *Set flag separates a key that was present from one that was absent. A key given as an
     * explicit null still overwrites the default with null. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): BalanceRecord {
        reader.beginObject()
        var checkStatusSet = false
        var checkStatus: Int? = null
        var checkTimeSet = false
        var checkTime: String? = null
        var createTimeSet = false
        var createTime: String? = null
        var custIdSet = false
        var custId: String? = null
        var mrchIdSet = false
        var mrchId: String? = null
        var orderNoSet = false
        var orderNo: String? = null
        var orderPriceSet = false
        var orderPrice: Double? = null
        var orderStatSet = false
        var orderStat: String? = null
        var payChannelSet = false
        var payChannel: String? = null
        var payPriceSet = false
        var payPrice: Double? = null
        var payStatusSet = false
        var payStatus: Int? = null
        var refundFlagSet = false
        var refundFlag: String? = null
        var remarkSet = false
        var remark: String? = null
        var tranAmtYuanSet = false
        var tranAmtYuan: String? = null
        var tranAmtYuanApplySet = false
        var tranAmtYuanApply: String? = null
        var typeSet = false
        var type: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    checkStatus = nullableIntAdapter.fromJson(reader)
                    checkStatusSet = true
                }
                1 -> {
                    checkTime = nullableStringAdapter.fromJson(reader)
                    checkTimeSet = true
                }
                2 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    createTimeSet = true
                }
                3 -> {
                    custId = nullableStringAdapter.fromJson(reader)
                    custIdSet = true
                }
                4 -> {
                    mrchId = nullableStringAdapter.fromJson(reader)
                    mrchIdSet = true
                }
                5 -> {
                    orderNo = nullableStringAdapter.fromJson(reader)
                    orderNoSet = true
                }
                6 -> {
                    orderPrice = nullableDoubleAdapter.fromJson(reader)
                    orderPriceSet = true
                }
                7 -> {
                    orderStat = nullableStringAdapter.fromJson(reader)
                    orderStatSet = true
                }
                8 -> {
                    payChannel = nullableStringAdapter.fromJson(reader)
                    payChannelSet = true
                }
                9 -> {
                    payPrice = nullableDoubleAdapter.fromJson(reader)
                    payPriceSet = true
                }
                10 -> {
                    payStatus = nullableIntAdapter.fromJson(reader)
                    payStatusSet = true
                }
                11 -> {
                    refundFlag = nullableStringAdapter.fromJson(reader)
                    refundFlagSet = true
                }
                12 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    remarkSet = true
                }
                13 -> {
                    tranAmtYuan = nullableStringAdapter.fromJson(reader)
                    tranAmtYuanSet = true
                }
                14 -> {
                    tranAmtYuanApply = nullableStringAdapter.fromJson(reader)
                    tranAmtYuanApplySet = true
                }
                15 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    typeSet = true
                }
            }
        }
        // Any trailing content or unbalanced nesting fails here, before a record is built.
        reader.endObject()
        // Fields absent from the JSON keep the record's default values.
        val balanceRecord = BalanceRecord()
        // Only fields whose key appeared are replaced. The others keep the constructor's value.
        balanceRecord.checkStatus = if (!checkStatusSet) balanceRecord.checkStatus else checkStatus
        balanceRecord.checkTime = if (!checkTimeSet) balanceRecord.checkTime else checkTime
        balanceRecord.createTime = if (!createTimeSet) balanceRecord.createTime else createTime
        balanceRecord.custId = if (!custIdSet) balanceRecord.custId else custId
        balanceRecord.mrchId = if (!mrchIdSet) balanceRecord.mrchId else mrchId
        balanceRecord.orderNo = if (!orderNoSet) balanceRecord.orderNo else orderNo
        balanceRecord.orderPrice = if (!orderPriceSet) balanceRecord.orderPrice else orderPrice
        balanceRecord.orderStat = if (!orderStatSet) balanceRecord.orderStat else orderStat
        balanceRecord.payChannel = if (!payChannelSet) balanceRecord.payChannel else payChannel
        balanceRecord.payPrice = if (!payPriceSet) balanceRecord.payPrice else payPrice
        balanceRecord.payStatus = if (!payStatusSet) balanceRecord.payStatus else payStatus
        balanceRecord.refundFlag = if (!refundFlagSet) balanceRecord.refundFlag else refundFlag
        balanceRecord.remark = if (!remarkSet) balanceRecord.remark else remark
        balanceRecord.tranAmtYuan = if (!tranAmtYuanSet) balanceRecord.tranAmtYuan else tranAmtYuan
        balanceRecord.tranAmtYuanApply = if (!tranAmtYuanApplySet) balanceRecord.tranAmtYuanApply else tranAmtYuanApply
        balanceRecord.type = if (!typeSet) balanceRecord.type else type
        return balanceRecord
    }

    /**
     * All 16 names are written in a fixed order. Whether null values appear in the output follows
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BalanceRecord?) {
        // A null record is rejected here. Callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkStatus")
        nullableIntAdapter.toJson(writer, value.checkStatus)
        writer.name("checkTime")
        nullableStringAdapter.toJson(writer, value.checkTime)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("custId")
        nullableStringAdapter.toJson(writer, value.custId)
        writer.name("mrchId")
        nullableStringAdapter.toJson(writer, value.mrchId)
        writer.name("orderNo")
        nullableStringAdapter.toJson(writer, value.orderNo)
        writer.name("orderPrice")
        nullableDoubleAdapter.toJson(writer, value.orderPrice)
        writer.name("orderStat")
        nullableStringAdapter.toJson(writer, value.orderStat)
        writer.name("payChannel")
        nullableStringAdapter.toJson(writer, value.payChannel)
        writer.name("payPrice")
        nullableDoubleAdapter.toJson(writer, value.payPrice)
        writer.name("payStatus")
        nullableIntAdapter.toJson(writer, value.payStatus)
        writer.name("refundFlag")
        nullableStringAdapter.toJson(writer, value.refundFlag)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.name("tranAmtYuan")
        nullableStringAdapter.toJson(writer, value.tranAmtYuan)
        writer.name("tranAmtYuanApply")
        nullableStringAdapter.toJson(writer, value.tranAmtYuanApply)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
