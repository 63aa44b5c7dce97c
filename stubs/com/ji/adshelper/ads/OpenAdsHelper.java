// Stand-in for com.ji.adshelper.ads.OpenAdsHelper, the maker's open-app ad helper (not served
// here). No ad network is reachable, so no ad ever loads: load() and showAd() report failure at
// once, so a screen waiting on them goes on. openAdCheck is kept for the day ads are shown; it
// decides whether an activity may show the open-app ad.
package com.ji.adshelper.ads;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function1;
import listener.ExportCallback;

public final class OpenAdsHelper {
    public final Application application;
    /** Returns TRUE when the open-app ad may be shown over the given activity. */
    public Function1<Activity, Boolean> openAdCheck;
    /** The loaded ad; always null, since none loads. */
    public Object loadedAd;

    public OpenAdsHelper(Application application) {
        this.application = application;
    }

    public void load(ExportCallback callback) {
        loadedAd = null;
        if (callback != null) {
            callback.onFailed();
        }
    }

    public void showAd(ExportCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
