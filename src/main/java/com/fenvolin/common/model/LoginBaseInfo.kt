/*
 * Holds the tokens and user id of a login session. It is parsed from JSON by Moshi through
 * LoginBaseInfoJsonAdapter and passed between Android components as a Parcelable.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginBaseInfo() : Parcelable {
    /**
     * userId defaults to "1" and channelType to 0. These defaults remain when the JSON lacks the
     * key, but are replaced by null when the JSON holds an explicit null.
     */
    var userId: String? = "1"
    var channelType: Int? = 0
    var loginToken: String? = null
    var authToken: String? = null
    var pushToken: String? = null

    constructor(parcel: Parcel) : this() {
        // The parcel order is loginToken, authToken, pushToken, userId, then channelType, which is
        // not the declaration order; writeToParcel must use the same sequence.
        loginToken = parcel.readString()
        authToken = parcel.readString()
        pushToken = parcel.readString()
        userId = parcel.readString()
        channelType = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginToken)
        parcel.writeString(authToken)
        parcel.writeString(pushToken)
        parcel.writeString(userId)
        // channelType may be null, which a JSON null for channelType can produce.
        parcel.writeValue(channelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBaseInfo> {
        override fun createFromParcel(parcel: Parcel): LoginBaseInfo {
            return LoginBaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginBaseInfo?> {
            return arrayOfNulls(size)
        }
    }

}
