/*
 * Pairs a user id, an integer channel id, a creation time and a nested UserEntity, and serves both
 * as a Moshi JSON model and as a Parcelable passed between Android components.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThirdUserListEntity() : Parcelable {
    var userId: String? = null
    var channelId: Int = 0
    var createTime: String? = null
    var user: UserEntity? = null

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two reads would misread
     * the parcel.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        channelId = parcel.readInt()
        createTime = parcel.readString()
        // UserEntity's class loader is passed so the nested Parcelable's class can be found when
        // unparceling.
        user = parcel.readParcelable(UserEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(channelId)
        parcel.writeString(createTime)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdUserListEntity> {
        override fun createFromParcel(parcel: Parcel): ThirdUserListEntity {
            return ThirdUserListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ThirdUserListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
