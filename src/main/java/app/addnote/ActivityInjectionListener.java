package app.addnote;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import app.activity.ActivityStateCallback;

/**
 * Injects the activity when its context becomes available. The owner must be a MainActivity, whose
 * component is an ActivityStateCallback, or an AddActivity, whose component is a FileSaveCallback.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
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
        if (hiltActivity instanceof MainActivity) {
            ((ActivityStateCallback) hiltActivity.generatedComponent()).injectMainActivity((MainActivity) hiltActivity);
            return;
        }
        ((FileSaveCallback) hiltActivity.generatedComponent()).onSaved((AddActivity) hiltActivity);
    }
}
