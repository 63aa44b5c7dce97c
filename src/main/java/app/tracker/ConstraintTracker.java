package app.tracker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Tracks the state of a constraint and notifies the registered listeners when that state changes.
 * Child classes provide the current state and set up and tear down the tracking logic.
 */
public abstract class ConstraintTracker<T> {

    /**
     * Log tag for this tracker; the "ConstraintTracker" name gets the logger's shared prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final Context appContext;

    /**
     * Guards state and the listener set in setState.
     */
    public final Object lock = new Object();

    public final TaskExecutor taskExecutor;

    @Nullable
    public T state;

    /**
     * Insertion-ordered and duplicate-free, so a listener added twice is notified once, in the
     * order it was first added.
     */
    public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    public ConstraintTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        // Only the application context is kept, so a tracker never holds on to an activity.
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Starts tracking the constraint represented by this {@link ConstraintTracker}.
     */
    public abstract void startTracking();

    /**
     * Stops tracking the constraint represented by this {@link ConstraintTracker}.
     */
    public abstract void stopTracking();

    /**
     * Returns the current state of the constraint this {@link ConstraintTracker} is listening on.
     */
    @Nullable
    public abstract T getState();

    /**
     * Sets the latest {@code <T> state} and informs all registered constraint listeners.
     *
     * @param newState {@code <T> state}
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // Equal states, including two nulls, return early so listeners hear only real changes.
            if (state == newState || (state != null && state.equals(newState))) {
                return;
            }
            state = newState;
            // Listeners are copied under the lock, so the posted task walks a snapshot that later
            // additions or removals do not change.
            final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
            taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : listenersCopy) {
                        listener.onConstraintChanged(state);
                    }
                }
            });
        }
    }
}
