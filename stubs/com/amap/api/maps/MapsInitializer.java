// Stand-in for the AMap map SDK (a native renderer that cannot run here): the privacy consent flags.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {}

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** whether the user has seen and agreed to the privacy terms, as the map needs before it works */
    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
