// Stand-in for the Play Billing library's internal immutable list (com.google.android.gms.internal.
// play_billing.zzu, not served here): zzl() is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
