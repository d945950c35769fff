/*
 * Mutable login record that Android can pass between components as a Parcelable and that Moshi
 * reads and writes as JSON through LoginInfoJsonAdapter. The Parcel constructor and writeToParcel
 * must handle the fields in the same order, because a Parcel holds values by position and not by
 * name. CREATOR is how Android builds instances from a Parcel. Default values such as needPhone
 * true and sex -1 apply whenever a JSON key or parcel value does not replace them.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginInfo() : Parcelable {
    var userId: String? = null
    var token: String? = null
    var openId: String? = null
    var mobile: String? = null
    var custId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var signature: String? = null

    var needPhone: Boolean? = true

    var boundPhone: Long? = 0

    var sex: Int? = -1 //  0 男，1 女，2 保密

    var idNum: String? = null

    var real: Boolean? = false


    /**
     * Any code other than 0, 1 or 2 gives an empty string, including the default -1 and null.
     */
    val genderText: String
        get() = when (sex) {
            0 -> "男"
            1 -> "女"
            2 -> "保密"
            else -> ""
        }

    /**
     * Reads values in the exact order writeToParcel writes them. readValue keeps nulls for the
     * boxed fields, and the as? cast turns a value of the wrong type into null rather than
     * throwing.
     */
    constructor(parcel: Parcel) : this() {
        boundPhone = parcel.readValue(Long::class.java.classLoader) as? Long
        needPhone = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openId = parcel.readString()
        userId = parcel.readString()
        mobile = parcel.readString()
        token = parcel.readString()
        custId = parcel.readString()
        nickName = parcel.readString()
        avatarUrl = parcel.readString()
        sex = parcel.readValue(Int::class.java.classLoader) as? Int
        signature = parcel.readString()
        idNum = parcel.readString()
        // Kotlin's String?.toBoolean is true only for "true" in any letter case, so a null real
        // written as "null" reads back as false.
        real = parcel.readString().toBoolean()
    }


    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(boundPhone)
        parcel.writeValue(needPhone)
        parcel.writeString(openId)
        parcel.writeString(userId)
        parcel.writeString(mobile)
        parcel.writeString(token)
        parcel.writeString(custId)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        parcel.writeValue(sex)
        parcel.writeString(signature)
        parcel.writeString(idNum)
        parcel.writeString(real.toString())

    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes the static CREATOR field that Android looks up
     * to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<LoginInfo> {
        override fun createFromParcel(parcel: Parcel): LoginInfo {
            return LoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginInfo?> {
            return arrayOfNulls(size)
        }
    }
}
