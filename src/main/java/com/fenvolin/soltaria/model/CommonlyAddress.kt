/*
 * Holds one saved address, with its coordinates kept as strings and a top flag in topStatus.
 * Moshi's generated adapter handles its JSON, and Android passes it between components as a
 * Parcelable: writeToParcel writes the fields and the Parcel constructor reads them back in the
 * same order.
 */
package com.fenvolin.soltaria.model

import android.os.Parcel
import android.os.Parcelable
import com.fenvolin.common.base.BaseRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommonlyAddress(
  var id: Int = 0,
  var locationName: String? = null,
  var longitudeInfo: String? = null,
  var latitudeInfo: String? = null,
  var cityName: String? = null,
  var locationDetail: String? = null,
  var labelText:String? = null,
  var topStatus:String? = null
) : BaseRequest(), Parcelable  {

    /**
     * Only the exact string "1" counts as top, so null, "0" or any other value reads as not top.
     */
    fun isTop() = topStatus == "1"

    /**
     * Uses the same "1" test as isTop, so the label returned always matches that flag's state.
     */
    fun isTopText() = if(topStatus == "1")"取消置顶" else "置顶地址"

  /**
   * Reads id first and then the seven strings in the exact order writeToParcel writes them;
   * reordering either side would move values into the wrong fields.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(locationName)
    parcel.writeString(longitudeInfo)
    parcel.writeString(latitudeInfo)
    parcel.writeString(cityName)
    parcel.writeString(locationDetail)
    parcel.writeString(labelText)
    parcel.writeString(topStatus)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds the Parcel constructor through this CREATOR object, and newArray returns an
   * array of nulls for the framework to fill.
   */
  companion object CREATOR : Parcelable.Creator<CommonlyAddress> {
    override fun createFromParcel(parcel: Parcel): CommonlyAddress {
      return CommonlyAddress(parcel)
    }

    override fun newArray(size: Int): Array<CommonlyAddress?> {
      return arrayOfNulls(size)
    }
  }

}
