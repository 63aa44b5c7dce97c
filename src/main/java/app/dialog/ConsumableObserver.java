package app.dialog;

import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import ji.common.ui.CommonUi;

/**
 * Same forwarding as EventObserver, but any source type is accepted. The target sees only non-null
 * values, and the source then receives null.
 */
public final class ConsumableObserver implements s_2 {
    public final r_2 liveData;
    public final s_2 observer;

    public ConsumableObserver(r_2 liveData, s_2 observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
        s_2 target = this.observer;
        r_2 source = this.liveData;
        int flags = CommonUi.flags;
        if (obj != null) {
            target.a(obj);
            source.j(null);
        }
    }
}
