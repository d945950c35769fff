// Stand-in for the AMap location SDK (com.amap.api.location), written for this project: location is a
// device, so the position is the setting "shaoxing.location" ("latitude,longitude[,city]", a system
// property). Without it each request answers error 12 (no fix). As the SDK names a fix after its AOI/POI,
// a fix is named after the nearest place (within 50 km) of the search stand-in's list (core.Places).
// Answers arrive on the main thread, once or every interval ms as the option says.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import java.util.List;

public class AMapLocationClient {
    public static final String SETTING = "shaoxing.location";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {}

    /** the setting's parts (latitude, longitude[, city]), or null when it gives no position */
    public static String[] deviceSetting() {
        String[] setting = System.getProperty(SETTING, "").split(",");
        return setting.length < 2 ? null : setting;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        started = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::report);
    }

    private void report() {
        if (!started || listener == null) return;
        AMapLocation location = new AMapLocation();
        String[] setting = deviceSetting();
        if (setting == null) {
            location.errorCode = 12;
            location.errorInfo = "no location fix";
        } else {
            location.latitude = Double.parseDouble(setting[0].trim());
            location.longitude = Double.parseDouble(setting[1].trim());
            // Only the city and the nearest place's name are filled; other address fields stay
            // empty whatever needAddress says, unlike the SDK.
            if (setting.length > 2) location.city = setting[2].trim();
            List<PoiItem> near = Places.within(new LatLonPoint(location.latitude, location.longitude), GeocodeSearch.NEAREST_LIMIT, true);
            if (!near.isEmpty()) location.poiName = location.aoiName = near.get(0).getTitle();
        }
        listener.onLocationChanged(location);
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(this::report, option.getInterval());
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
