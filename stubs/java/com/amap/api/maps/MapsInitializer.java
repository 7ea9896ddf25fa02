package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for AMap's MapsInitializer (the served AMap jars are older than the privacy calls
 * that App makes). It keeps the user's privacy consent; the map, location and search stand-ins
 * refuse to create their clients until the policy was shown and agreed to.
 */
public class MapsInitializer {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
