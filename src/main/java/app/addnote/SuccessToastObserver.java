/*
 * Shows the success toast on the add screen for every observed value, ignoring the value and
 * leaving the activity open.
 */
package app.addnote;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

public final class SuccessToastObserver implements Observer {
    public final AddActivity activity;

    public SuccessToastObserver(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AddActivity activity = this.activity;
        Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show();
    }
}
