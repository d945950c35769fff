/*
 * Models a signed-in account that is read from JSON through Moshi and passed between Android
 * components as a Parcelable. Moshi deserializes it with LoginAccountJsonAdapter, which overwrites
 * only the properties whose keys appear, so the defaults declared here survive absent keys. The
 * Parcel constructor and writeToParcel must keep one field order. The three display properties
 * work their text out from the stored fields on every read.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable
import com.fenvolin.common.utils.ValidateUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginAccount() : Parcelable {
    var appkey: String? = null
    var loginAccountId: String? = null          // 登录账号id
    var loginName: String? = null               // 登录账号
    var gender: String? = "1"                    // 1:男 2:女 3:保密
    var nickName: String? = null
    var remark: String? = null                  // 备注
    var avatar: String? = null                   // 头像
    var level: String? = null                    // 账号等级
    var source: String? = null                   // 账号来源
    /**
     * Defaults to 0, like deviceType. The JSON adapter keeps this default when the key is absent,
     * but stores null when the JSON holds an explicit null.
     */
    var status: Int? = 0
    var deviceType: Int? = 0                // 设备类型
    var signature: String? = null                // 签名
    var defaultPayChannel: String? = null                // 默认支付渠道

    @Json(name = "real")
    var isRealName: Boolean? = null                // 是否已实名

    /**
     * Any gender value outside the three codes, null included, yields an empty string.
     */
    val genderText: String
        get() {
            return when (this.gender) {
                "1" -> "男"
                "2" -> "女"
                "3" -> "保密"
                else -> ""
            }
        }

    /**
     * Treats both null and an empty string as unset, so the placeholder appears for either. The !!
     * is reached only after that check has passed.
     */
    val nickNameShow: String
        get() = if (nickName.isNullOrEmpty()) {
            "未设置昵称"
        } else {
            this.nickName!!
        }

    val phone: String?
        get() = loginName?.let { ValidateUtil.mobileEncrypt(it) }


    constructor(parcel: Parcel) : this() {
        appkey = parcel.readString()
        loginAccountId = parcel.readString()
        loginName = parcel.readString()
        gender = parcel.readString()
        nickName = parcel.readString()
        remark = parcel.readString()
        avatar = parcel.readString()
        level = parcel.readString()
        source = parcel.readString()
        // readValue pairs with writeValue, which records a type tag. A null written for status,
        // deviceType or isRealName therefore reads back as null rather than as a default.
        status = parcel.readValue(Int::class.java.classLoader) as Int?
        deviceType = parcel.readValue(Int::class.java.classLoader) as Int?
        signature = parcel.readString()
        defaultPayChannel = parcel.readString()
        isRealName = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appkey)
        parcel.writeString(loginAccountId)
        parcel.writeString(loginName)
        // gender, status and deviceType may be null, which JSON carrying an explicit null for that
        // key can produce.
        parcel.writeString(gender)
        parcel.writeString(nickName)
        parcel.writeString(remark)
        parcel.writeString(avatar)
        parcel.writeString(level)
        parcel.writeString(source)
        parcel.writeValue(status)
        parcel.writeValue(deviceType)
        parcel.writeString(signature)
        parcel.writeString(defaultPayChannel)
        parcel.writeValue(isRealName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAccount> {
        override fun createFromParcel(parcel: Parcel): LoginAccount {
            return LoginAccount(parcel)
        }

        override fun newArray(size: Int): Array<LoginAccount?> {
            return arrayOfNulls(size)
        }
    }

}
