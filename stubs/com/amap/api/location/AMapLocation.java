// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

/** A fix (errorCode 0) or the reason there is none. */
public class AMapLocation {
    /**
     * Unlike the SDK's AMapLocation, this does not extend android.location.Location.
     */
    int errorCode;
    String errorInfo = "success";
    double latitude, longitude;
    String province = "", city = "", cityCode = "", district = "", adCode = "", address = "", poiName = "", street = "", aoiName = "";

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    public String getAddress() { return address; }
    public String getPoiName() { return poiName; }
    public String getStreet() { return street; }
    public String getAoiName() { return aoiName; }
}
