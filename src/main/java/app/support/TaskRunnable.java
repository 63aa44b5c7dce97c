package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Kind 0 expects an EmptyCursorFactory target. Other kinds need a FirebaseMessaging target and a
 * TaskCompletionSource.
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
                // Both objects are passed on together, so completion must belong to this target's
                // pending task.
                FirebaseMessaging.j((FirebaseMessaging)this.target, (TaskCompletionSource)this.completion);
                return;
        }
    }
}
