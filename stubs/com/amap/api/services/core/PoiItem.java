// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: id, position, title and address (snippet), with its type and where it lies (province, city,
 * district). Items the app builds itself carry only the first four; distance is -1 unless a search
 * around a point set it.
 */
public class PoiItem implements Parcelable {
    private String poiId, title, snippet, typeDes, provinceName, cityName, cityCode, adName, adCode;
    private LatLonPoint latLonPoint;
    private int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.poiId = id;
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
    }

    PoiItem(String id, LatLonPoint point, String title, String snippet, String typeDes, String provinceName,
            String cityName, String cityCode, String adName, String adCode, int distance) {
        this(id, point, title, snippet);
        this.typeDes = typeDes;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
        this.distance = distance;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getTypeDes() { return typeDes; }
    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getCityCode() { return cityCode; }
    public String getAdName() { return adName; }
    public String getAdCode() { return adCode; }
    /** metres from the centre of the search that found it, -1 when unknown */
    public int getDistance() { return distance; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        for (String s : new String[] {poiId, title, snippet, typeDes, provinceName, cityName, cityCode, adName, adCode}) out.writeString(s);
        out.writeInt(distance);
        out.writeInt(latLonPoint == null ? 0 : 1);
        if (latLonPoint != null) latLonPoint.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator<>() {
        @Override public PoiItem createFromParcel(Parcel in) {
            String id = in.readString(), title = in.readString(), snippet = in.readString(), typeDes = in.readString(),
                    province = in.readString(), city = in.readString(), cityCode = in.readString(), adName = in.readString(),
                    adCode = in.readString();
            int distance = in.readInt();
            LatLonPoint point = in.readInt() == 0 ? null : LatLonPoint.CREATOR.createFromParcel(in);
            return new PoiItem(id, point, title, snippet, typeDes, province, city, cityCode, adName, adCode, distance);
        }
        @Override public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
