/*
 * Observer wrapper that forwards each non-null value to the wrapped observer and then sets the
 * source LiveData back to null.
 */
package app.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ji.common.ui.CommonUi;

public final class ConsumableObserver implements Observer {
    public final MutableLiveData liveData;
    public final Observer observer;

    public ConsumableObserver(MutableLiveData liveData, Observer observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Observer target = this.observer;
        MutableLiveData source = this.liveData;
        int flags = CommonUi.flags;
        if (obj != null) {
            target.onChanged(obj);
            // Clearing dispatches again with null, which the null check ignores, so each value
            // reaches the target once.
            source.setValue(null);
        }
    }
}
