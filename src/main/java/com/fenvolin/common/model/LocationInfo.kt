/*
 * Holds a resolved place, meaning its coordinates plus administrative and address text, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must list the fields in the same order, two doubles then nine strings, because a Parcel stores
 * no field names. CREATOR is what the platform calls to rebuild an instance.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable

class LocationInfo() : Parcelable {
    var province: String = ""
    var city: String = ""
    var cityCode: String = ""
    var district: String = ""
    var adCode: String = ""
    var address: String = ""
    var positionName: String = ""
    var street: String = ""
    var aoiName: String = ""
    /**
     * Defaults to 0.0 until assigned, so an unfilled instance reports coordinates 0.0, 0.0 rather
     * than anything null.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        // The non-null assertion holds for parcels written by writeToParcel, since every string
        // field there is non-null. A parcel from elsewhere that carries a null string throws here.
        province = parcel.readString()!!
        city = parcel.readString()!!
        cityCode = parcel.readString()!!
        district = parcel.readString()!!
        adCode = parcel.readString()!!
        address = parcel.readString()!!
        positionName = parcel.readString()!!
        street = parcel.readString()!!
        aoiName = parcel.readString()!!
    }

    override fun toString(): String {
        return "LocationInfo(latitude=$latitude, longitude=$longitude, province='$province', city='$city', cityCode='$cityCode', district='$district', adCode='$adCode', address='$address', positionName='$positionName', street='$street', aoiName='$aoiName')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(district)
        parcel.writeString(adCode)
        parcel.writeString(address)
        parcel.writeString(positionName)
        parcel.writeString(street)
        parcel.writeString(aoiName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

}
