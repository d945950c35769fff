// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
// The map's state: camera, markers, polylines, listeners, my-location settings, map type and traffic flag.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int mapType = 1;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private LocationSource activeSource;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    /** moves at once, then tells the camera listener of the change and its end */
    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.apply(cameraPosition, width(), height());
        CameraPosition position = new CameraPosition(moved.target, clampZoom(moved.zoom), moved.tilt, moved.bearing);
        cameraPosition = position;
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        }
    }

    /** nothing is drawn, so the animation ends as soon as it starts */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() { return projection; }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * The marker is only listed, for lookups and for Projection; nothing is drawn on the grey
     * view, where the SDK paints its icon.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, projection, markers);
        markers.add(marker);
        return marker;
    }

    /** the markers on the map, in the order added */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** removes every marker and polyline */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public int getMapType() { return mapType; }

    /**
     * The type is only stored; no tiles are drawn, while the SDK redraws the map in the chosen
     * type.
     */
    public void setMapType(int mapType) { this.mapType = mapType; }

    public boolean isTrafficEnabled() { return trafficEnabled; }

    /**
     * Only the flag is kept: the SDK shows a live traffic layer, this stub draws nothing.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocating();
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    /**
     * The style is kept but never read, so no my-location marker appears, where the SDK draws one
     * in this style.
     */
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        updateLocating();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }

    /** the map "loads" on the main looper's next turn: the listener then gets onMapLoaded once */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (listener == null) return;
        handler.post(() -> {
            if (!destroyed && mapLoadedListener == listener) listener.onMapLoaded();
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { myLocationChangeListener = listener; }

    /**
     * With my location on, a set LocationSource is activated and its fixes reach the my-location listener;
     * without one the map locates itself once from the location setting (no fix when it is unset).
     */
    private void updateLocating() {
        handler.removeCallbacks(locateOnce);
        if (activeSource != null && (!myLocationEnabled || activeSource != locationSource)) {
            activeSource.deactivate();
            activeSource = null;
        }
        if (!myLocationEnabled || destroyed) return;
        if (locationSource == null) {
            handler.post(locateOnce);
        } else if (activeSource == null) {
            activeSource = locationSource;
            activeSource.activate(this::onMyLocation);
        }
    }

    private final Runnable locateOnce = () -> {
        String[] setting = com.amap.api.location.AMapLocationClient.deviceSetting();
        if (setting == null) return;
        Location location = new Location("amap");
        location.setLatitude(Double.parseDouble(setting[0].trim()));
        location.setLongitude(Double.parseDouble(setting[1].trim()));
        onMyLocation(location);
    };

    private void onMyLocation(Location location) {
        if (destroyed || !myLocationEnabled) return;
        OnMyLocationChangeListener listener = myLocationChangeListener;
        if (listener != null) listener.onMyLocationChange(location);
    }

    int width() { return view.getWidth(); }

    int height() { return view.getHeight(); }

    static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    void destroy() {
        myLocationEnabled = false;
        updateLocating();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
