/*
 * Shows the success toast and closes the activity when true is observed, and shows the failure
 * toast and keeps the screen open when false is observed.
 */
package app.addnote;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

public final class ResultToastObserver implements Observer {
    public final AddActivity activity;

    public ResultToastObserver(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        Boolean success = (Boolean) obj;
        // Unboxing a null value here would throw, so the observed source must post only true or
        // false.
        if (success) {
            Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
