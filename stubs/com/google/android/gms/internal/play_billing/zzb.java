// Stand-in for the Play Billing library's internal logger (com.google.android.gms.internal.
// play_billing.zzb, not served here): zzn logs at debug level, zzo at warning level.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    public static void zzn(String tag, String message) {
        Log.d(tag, message);
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }
}
