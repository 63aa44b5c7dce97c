// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (not served here):
// initialisation does nothing, since no ad network is reachable.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
