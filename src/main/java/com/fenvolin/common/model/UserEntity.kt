/*
 * Holds a user's profile and access token as mutable properties, mapped to JSON by
 * UserEntityJsonAdapter and passed between Android components as a Parcelable. A Parcel stores
 * values by position with no names, so writeToParcel and the Parcel constructor must move the same
 * fields in the same order. The CREATOR companion routes unparceling through that constructor.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserEntity() :
    Parcelable {
    var accessToken: String? = null

    /**
     * Unlike the string fields this defaults to 0, not null, so an unset refresh time reads as 0.
     */
    var accessTokenRefreshTime: Long = 0

    var avatar: String? = null

    var birth: String? = null

    var city: String? = null

    var gender: String? = null

    var identityType: String? = null

    var isCertified: String? = null

    var isStudentCertified: String? = null

    var mobile: String? = null

    var name: String? = null

    var nickName: String? = null

    var province: String? = null

    var userId: String? = null

    var userStatus: String? = null

    var userType: String? = null

    var xiaomaUserId: String? =
        null

    /**
     * The order runs from xiaomaUserId first to accessTokenRefreshTime last; a new field has to be
     * added at the same position here and in the Parcel constructor. Null strings are written as
     * null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xiaomaUserId)
        parcel.writeString(identityType)
        parcel.writeString(userId)
        parcel.writeString(userType)
        parcel.writeString(nickName)
        parcel.writeString(userStatus)
        parcel.writeString(isCertified)
        parcel.writeString(isStudentCertified)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(avatar)
        parcel.writeString(birth)
        parcel.writeString(gender)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(accessToken)
        parcel.writeLong(accessTokenRefreshTime)
    }

    /**
     * Returning 0 declares that the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields back in exactly the writeToParcel order; a mismatch would silently assign
     * values to the wrong properties, or misread the trailing long.
     */
    constructor(parcel: Parcel) : this() {
        xiaomaUserId = parcel.readString()
        identityType = parcel.readString()
        userId = parcel.readString()
        userType = parcel.readString()
        nickName = parcel.readString()
        userStatus = parcel.readString()
        isCertified = parcel.readString()
        isStudentCertified = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        avatar = parcel.readString()
        birth = parcel.readString()
        gender = parcel.readString()
        name = parcel.readString()
        mobile = parcel.readString()
        accessToken = parcel.readString()
        accessTokenRefreshTime = parcel.readLong()
    }
}
