/*
 * Carries the result of a phone-binding request (success flag, error code, error message and a
 * LoginInfo) across Android Parcels. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order, and CREATOR unparcels through that constructor.
 */
package com.fenvolin.usercenter.model

import android.os.Parcel
import android.os.Parcelable

import com.fenvolin.common.model.LoginInfo

class BindPhoneInfo() : Parcelable {
    var success: Boolean? = null
    var errorCode: String? = null
    var errorMsg: String? = null
    var loginInfo: LoginInfo? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null success, errorCode or errorMsg comes
        // back as null.
        parcel.writeValue(success)
        parcel.writeValue(errorCode)
        parcel.writeValue(errorMsg)
        parcel.writeParcelable(loginInfo, flags)
    }

    constructor(parcel: Parcel) : this() {
        // The safe cast leaves the field null when the stored value is null or has another type.
        success = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        errorCode = parcel.readValue(String::class.java.classLoader) as? String
        errorMsg = parcel.readValue(String::class.java.classLoader) as? String
        loginInfo = parcel.readParcelable(LoginInfo::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<BindPhoneInfo> {
        override fun createFromParcel(parcel: Parcel): BindPhoneInfo {
            return BindPhoneInfo(parcel)
        }

        override fun newArray(size: Int): Array<BindPhoneInfo?> {
            return arrayOfNulls(size)
        }
    }
}
