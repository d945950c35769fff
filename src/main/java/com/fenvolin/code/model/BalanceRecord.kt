/*
 * Holds one balance or order record that Moshi fills from JSON and that Android can pass through a
 * Parcel. The Parcel constructor and writeToParcel must use the same field order: ten strings,
 * then three ints, then two doubles, then remark. Reordering either side shifts every later value.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.fenvolin.code.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BalanceRecord() : Parcelable {
    /**
     * Number fields start at zero but stay nullable, so a JSON null can still be stored in them.
     */
    var type: Int? = 0
    var checkStatus: Int? = 0
    var payStatus: Int? = 0// 支付状态
    var orderPrice: Double? = 0.0// 订单金额
    var payPrice: Double? = 0.0// 支付金额
    var createTime: String? = null
    var checkTime: String? = null
    var custId: String? = null// 客户号
    var mrchId: String? = null// 商户号
    var orderNo: String? = null// 订单号
    var orderStat: String? = null// 订单状态
    var payChannel: String? = null
    var refundFlag: String? = null
    var tranAmtYuan: String? = null// 交易金额(元)
    var tranAmtYuanApply: String? = null// 申请退款金额(元)
    var remark: String? = null
    /**
     * Reads in exactly the order writeToParcel writes, so numeric fields always come back
     * non-null.
     */
    constructor(parcel: Parcel) : this() {
        createTime = parcel.readString()
        checkTime = parcel.readString()
        custId = parcel.readString()
        mrchId = parcel.readString()
        orderNo = parcel.readString()
        orderStat = parcel.readString()
        payChannel = parcel.readString()
        refundFlag = parcel.readString()
        tranAmtYuan = parcel.readString()
        tranAmtYuanApply = parcel.readString()
        type = parcel.readInt()
        checkStatus = parcel.readInt()
        payStatus = parcel.readInt()
        orderPrice = parcel.readDouble()
        payPrice = parcel.readDouble()
        remark = parcel.readString()

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeString(checkTime)
        dest.writeString(custId)
        dest.writeString(mrchId)
        dest.writeString(orderNo)
        dest.writeString(orderStat)
        dest.writeString(payChannel)
        dest.writeString(refundFlag)
        dest.writeString(tranAmtYuan)
        dest.writeString(tranAmtYuanApply)
        // Always write numeric fields so the reading side stays aligned
        dest.writeInt(type ?: 0)
        dest.writeInt(checkStatus ?: 0)
        dest.writeInt(payStatus ?: 0)
        // A null orderPrice or payPrice is written as 0.0, so after a round trip null and zero
        // can't be told apart; the same holds for the three ints.
        dest.writeDouble(orderPrice ?: 0.0)
        dest.writeDouble(payPrice ?: 0.0)
        dest.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceRecord> {
        override fun createFromParcel(parcel: Parcel): BalanceRecord {
            return BalanceRecord(parcel)
        }

        override fun newArray(size: Int): Array<BalanceRecord?> {
            return arrayOfNulls(size)
        }
    }

}
