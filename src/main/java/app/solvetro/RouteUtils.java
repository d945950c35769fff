/*
 * Geographic helpers for route display: a great-circle distance between two coordinates,
 * conversion of AMap service points to map LatLng objects, and formatters that turn meters and
 * seconds into short metric or Chinese labels.
 */
package app.solvetro;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 路线计算工具类
 */
public final class RouteUtils {

    public static final RouteUtils INSTANCE = new RouteUtils();

    /**
     * 两点之间的距离
     */
    public static long distanceMeters(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Degrees to radians (π/180); each point then becomes a unit-sphere vector (t1..t3 and
        // t4..t6), and the straight chord between them is turned into an arc length.
        double radLon1 = longitude1 * 0.01745329251994329;
        double radLat1 = latitude1 * 0.01745329251994329;
        double radLon2 = longitude2 * 0.01745329251994329;
        double radLat2 = latitude2 * 0.01745329251994329;
        double t1 = Math.cos(radLat1) * Math.cos(radLon1);
        double t2 = Math.cos(radLat1) * Math.sin(radLon1);
        double t3 = Math.sin(radLat1);
        double t4 = Math.cos(radLat2) * Math.cos(radLon2);
        double t5 = Math.cos(radLat2) * Math.sin(radLon2);
        double t6 = Math.sin(radLat2);
        double t7 = Math.asin(Math.sqrt((t1 - t4) * (t1 - t4) + (t2 - t5) * (t2 - t5) + (t3 - t6) * (t3 - t6)) / 2);
        // asin(chord / 2) is half the central angle, so multiplying by the Earth's diameter gives
        // the surface distance in meters, truncated toward zero by the long cast.
        double t8 = t7 * 12742001.5798544;
        return (long) t8;
    }

    public final ArrayList<LatLng> toLatLngList(List<? extends LatLonPoint> shapes) {
        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (LatLonPoint shape : shapes) {
            latLngList.add(toLatLng(shape));
        }
        return latLngList;
    }

    /**
     * 高德坐标转换
     */
    public final LatLng toLatLng(LatLonPoint latLonPoint) {
        // LatLng takes latitude first, so the order of the two getters matters.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 距离格式化米或者千米
     */
    public static String formatDistance(long meters) {
        StringBuilder result = new StringBuilder("");
        // 1500 gives "1.5km" and 999 stays "999m"; the "#.0" pattern always keeps one decimal.
        if (meters >= 1000) {
            float distance = meters / 1000f;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            result.append(decimalFormat.format(distance));
            result.append("km");
        } else {
            result.append(meters);
            result.append("m");
        }
        String str = result.toString();
        return str;
    }

    /**
     * 路线规划的距离
     */
    public final String formatRoundedDistance(int meters) {
        int count;
        // Example values: 12345 gives "12公里", 2345 gives "2.3公里", exactly 1000 falls to the
        // 50-meter step as "1000米", and 7 rounds down to 0 and is then raised to "10米".
        if (meters > 10000) { //10公里-50公里显示每1公里递增
            int km = meters / 1000;
            return km + "公里";
        } else if (meters > 1000) { //1公里-10公里显示每100米递增
            DecimalFormat decimalFormat = new DecimalFormat("##0.0");
            return decimalFormat.format((float) meters / 1000) + "公里";
        } else if (meters > 100) { //100-1000米显示每50米递增
            count = meters / 50 * 50;
            return count + "米";
        } else {//100米以下显示每10米递增
            count = meters / 10 * 10;
            if (count == 0) {
                count = 10;
            }
            return count + "米";
        }
    }

    /**
     * 秒数格式化为xx小时xx分钟，例如2小时11分钟
     */
    public static String formatDuration(int duration) {
        String usedTime;
        // Exactly 3600 seconds is not over the threshold and prints "60分钟"; 7860 gives "2小时11分钟";
        // leftover seconds are dropped.
        if (duration > 3600) {
            int hour = duration / 3600;
            int min = duration % 3600 / 60;
            usedTime = hour + "小时" + min + "分钟";
        } else if (duration >= 60) {
            int min = duration / 60;
            usedTime = min + "分钟";
        } else {
            usedTime = duration + "秒";
        }
        return usedTime;
    }
}
