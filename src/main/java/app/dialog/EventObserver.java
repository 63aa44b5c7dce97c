package app.dialog;

import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import event.LiveEvent;

/** Passes a non-null value on and then clears the source. */
public final class EventObserver implements s_2 {
    public final r_2 liveData;
    public final s_2 observer;

    public EventObserver(LiveEvent liveEvent, s_2 observer) {
        this.observer = observer;
        this.liveData = liveEvent;
    }

    @Override
    public final void a(Object obj) {
        s_2 target = this.observer;
        r_2 source = this.liveData;
        // Only non-null values reach the target, and the source is handed null only after the
        // target has run.
        if (obj != null) {
            target.a(obj);
            source.j(null);
        }
    }
}
