package app.addnote;

import android.content.Context;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import app.contextaware.ContextAvailableListener;

/**
 * Injects the activity when its context becomes available. The owner must be an AddActivity, and
 * its component a FileSaveCallback.
 */
public final class ActivityInjectionListener implements ContextAvailableListener {
    public final HiltActivity owner;

    public ActivityInjectionListener(HiltActivity hiltActivity) {
        this.owner = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivity hiltActivity = this.owner;
        // Inject only once, on the first available context
        if (hiltActivity.injected) {
            return;
        }
        // Marked before injecting, so any later or re-entrant callback returns early.
        hiltActivity.injected = true;
        ((FileSaveCallback) hiltActivity.generatedComponent()).onSaved((AddActivity) hiltActivity);
    }
}
