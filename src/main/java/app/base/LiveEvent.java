package app.base;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData for the states, lists and events of the view models. Observed through
 * app.dialog.EventObserver (observeSingle), each value is delivered once and then cleared.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    /** Sets the value, as setValue does: call it on the main thread. */
    public void post(T value) {
        setValue(value);
    }

    /** The same as {@link #post(Object)}. */
    public void emit(T value) {
        setValue(value);
    }
}
