// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
package com.amap.api.maps;

import android.location.Location;

/** A provider of my-location fixes: the map activates it while my location is on. */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
