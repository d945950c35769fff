/*
 * Bundles search results for lines, stations and points of interest so they can be passed between
 * Android components as a Parcelable.
 */
package com.fenvolin.soltaria.model

import android.os.Parcel
import android.os.Parcelable

import com.amap.api.services.core.PoiItem

class SearchData() : Parcelable {
    var lineList: List<SearchedLine>? = null
    var stationList: List<SearchedStation>? = null
    var poiList: List<PoiItem>? = null


    /**
     * Only poiList is written, so lineList and stationList come back null after a parcel round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(poiList)
    }

    constructor(parcel: Parcel) : this() {
        poiList = parcel.createTypedArrayList(PoiItem.CREATOR)
    }


    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel): SearchData {
            return SearchData(parcel)
        }

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }
    }

}
