/*
 * Registered by HiltBaseActivity's constructor. It injects the host through its generated
 * component the first time a context becomes available.
 */
package app.reminder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

public final class SetReminderInjector implements OnContextAvailableListener {
    public final HiltBaseActivity host;

    public SetReminderInjector(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity host = this.host;
        // Inject only once, on the first context that becomes available
        if (!host.injected) {
            // The flag is set before injection runs. The host must be a SetReminderActivity and
            // its component must implement ReminderActivityInjector, or the casts throw
            // ClassCastException.
            host.injected = true;
            ((ReminderActivityInjector) host.generatedComponent()).inject((SetReminderActivity) host);
        }

    }
}
