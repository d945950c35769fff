// Stand-in for the AMap search SDK's settings (its server cannot be reached here): the privacy consent flags.
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private ServiceSettings() {}

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** whether the user has seen and agreed to the privacy terms, as search needs before it answers */
    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
