// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
// How the my-location dot is drawn, kept as set.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int strokeColor;
    private int radiusFillColor;
    private long interval = 1000;
    private boolean showMyLocation = true;
    private int myLocationType = 4;

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }

    public int getStrokeColor() { return strokeColor; }

    public int getRadiusFillColor() { return radiusFillColor; }

    public long getInterval() { return interval; }

    public boolean isMyLocationShowing() { return showMyLocation; }

    public int getMyLocationType() { return myLocationType; }
}
