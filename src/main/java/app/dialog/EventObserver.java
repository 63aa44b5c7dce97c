/*
 * Lets an activity handle a LiveEvent value once; observeSingle in BaseBindingActivity wraps its
 * observer in this class.
 */
package app.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.base.LiveEvent;

/** Passes a non-null value on and then clears the source. */
public final class EventObserver implements Observer {
    public final MutableLiveData liveData;
    public final Observer observer;

    public EventObserver(LiveEvent liveEvent, Observer observer) {
        this.observer = observer;
        this.liveData = liveEvent;
    }

    @Override
    public final void onChanged(Object obj) {
        Observer target = this.observer;
        MutableLiveData source = this.liveData;
        if (obj != null) {
            target.onChanged(obj);
            // Setting null dispatches again with null, which the check above drops, so a later
            // re-subscription does not replay the old value.
            source.setValue(null);
        }
    }
}
