// Stand-in for the AMap map SDK (com.amap.api.maps), written for this project: the map is a native renderer, not rebuilt.
// A plain light-grey view holding one AMap; the lifecycle calls only stop what the map posted.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E8E8);
    }

    public AMap getMap() { return map; }

    /**
     * This is empty, so the map works even if onCreate is never called, unlike the SDK's MapView.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() { map.destroy(); }
}
