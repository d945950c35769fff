package com.fenvolin.common.utils;

import android.app.Activity;

import com.fenvolin.common.base.BaseApp;

public class DimenUtil {
    /**
     * Returns the display height in pixels through the deprecated Display.getHeight.
     */
    public static int getWindowHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Adding 0.5f before the int cast rounds to nearest for positive values. Note this uses
     * density, so font scale does not change the result.
     */
    public static int px2dip(float pxValue) {
        float scale = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        float scale = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Divides by density rather than scaledDensity, so it is not the exact inverse of sp2px when
     * font scale is not 1.
     */
    public static int px2sp(float pxValue) {
        float density = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(float spValue) {
        float density = BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * density + 0.5f);
    }
}
