/*
 * Broadcast receiver base that, on its first onReceive, fetches the generated component from the
 * Application and injects this receiver as an AlarmReceiver. A volatile flag read before and
 * inside a lock makes concurrent first broadcasts inject only once. A subclass that overrides
 * onReceive gets its fields injected only if it calls this version before using them.
 */
package app.hilt;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import com.zalnotec.supernote.colornotes.receiver.AlarmReceiver;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so a thread that skips the lock still sees the finished injection.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked so that injection happens only once per receiver instance
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = Contexts.getApplication(
                            context.getApplicationContext());
                    if (application instanceof GeneratedComponentManager) {
                        AlarmReceiverInjector generatedComponent = (AlarmReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent();
                        // The cast means only AlarmReceiver subclasses can be injected here. The
                        // flag is set only after inject returns, so a throwing inject leaves it
                        // false and the next broadcast tries again.
                        generatedComponent.inject((AlarmReceiver) this);
                        injected = true;
                    } else {
                        Object[] objArr = new Object[1];
                        objArr[0] = application.getClass();
                        // Nothing is injected and the flag stays false, so every later broadcast
                        // throws the same error.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", objArr));
                    }
                }
            }
        }
    }
}
