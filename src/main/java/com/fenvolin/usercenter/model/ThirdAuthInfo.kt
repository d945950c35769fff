/*
 * Holds a user id, a LoginInfo and an integer channel type so they can be passed between Android
 * components as a Parcelable. The fields are written and read back in one fixed order, and CREATOR
 * builds instances through the Parcel constructor.
 */
package com.fenvolin.usercenter.model

import android.os.Parcel
import android.os.Parcelable

import com.fenvolin.common.model.LoginInfo

class ThirdAuthInfo() : Parcelable {
    var userId : String? = null
    var loginInfo : LoginInfo?=null
    var channelType : Int?=null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeParcelable(loginInfo,flags)
        // The reader always expects an int here, so one is written even when unset
        parcel.writeInt(channelType ?: 0)
    }
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        loginInfo = parcel.readParcelable(LoginInfo::class.java.classLoader)
        // readInt never yields null, so a channelType left unset before writing comes back as 0.
        channelType = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<ThirdAuthInfo> {
        override fun createFromParcel(parcel: Parcel): ThirdAuthInfo {
            return ThirdAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<ThirdAuthInfo?> {
            return arrayOfNulls(size)
        }
    }

}
