// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (not served
// here). NO_FILL is what every load in this build answers.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    static final LoadAdError NO_FILL =
            new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad network in this build.", "com.google.android.gms.ads");

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
