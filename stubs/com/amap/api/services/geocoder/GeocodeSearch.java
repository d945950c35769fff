// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: its server can't be had, so searches run locally on a small Shaoxing place list.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import java.util.ArrayList;

/**
 * Reverse geocoding: a point is named after the nearest place of the list within 50 km, and answered
 * with the places within the query's radius; farther from every place it gets an empty address. Both
 * coordinate types are taken as they come (the list is approximate). The answer, code 1000, arrives on
 * the main thread.
 */
public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";
    static final int SUCCESS = 1000;
    public static final double NEAREST_LIMIT = 50000;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The answer is worked out at once on the caller's thread and only delivered later,
        // whereas AMap's search runs off that thread.
        RegeocodeResult result = regeocode(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, SUCCESS);
        });
    }

    /** the reverse geocoding itself, run at once */
    static RegeocodeResult regeocode(RegeocodeQuery query) {
        ArrayList<PoiItem> near = Places.within(query.point, NEAREST_LIMIT, true);
        if (near.isEmpty()) return new RegeocodeResult(RegeocodeAddress.empty());
        PoiItem nearest = near.get(0);
        String formatAddress = nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName() + nearest.getSnippet();
        return new RegeocodeResult(new RegeocodeAddress(formatAddress, nearest.getProvinceName(), nearest.getCityName(),
                nearest.getCityCode(), nearest.getAdName(), nearest.getAdCode(), Places.township(nearest),
                Places.within(query.point, query.radius, true)));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
