/*
 * Runnable that stores a kind, a target and a completion object, all final and set once in the
 * constructor. It switches on the kind each time run is called.
 */
package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/**
 * Kind 0 expects an EmptyCursorFactory target. Other kinds do nothing.
 */
public final class TaskRunnable implements Runnable {
    public final int switching_field;

    public final Object target;

    public final Object completion;

    public TaskRunnable(Object obj, Object obj2, int kind) {
        this.switching_field = kind;
        this.target = obj;
        this.completion = obj2;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((EmptyCursorFactory)this.target).getClass();
                new ArrayList<>(0);
                throw null;
            default:
                return;
        }
    }
}
