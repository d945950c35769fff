// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Where a point is: the nearest place's formatted address (province + city + district + address) and
 * its parts, and the places within the query's radius, nearest first. Empty strings and an empty list
 * for a point away from the city.
 */
public class RegeocodeAddress {
    private final String formatAddress, province, city, cityCode, district, adCode, township;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String province, String city, String cityCode, String district,
                     String adCode, String township, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.township = township;
        this.pois = pois;
    }

    static RegeocodeAddress empty() { return new RegeocodeAddress("", "", "", "", "", "", "", new ArrayList<>()); }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    public String getTownship() { return township; }
    public List<PoiItem> getPois() { return pois; }
}
