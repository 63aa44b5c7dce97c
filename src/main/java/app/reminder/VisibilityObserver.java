/*
 * Shows the reminder screen's extra layout on true and hides it on false.
 */
package app.reminder;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

import app.databinding.SetReminderBinding;

public final class VisibilityObserver implements Observer {
    public final SetReminderActivity activity;

    public VisibilityObserver(SetReminderActivity activity) {
        this.activity = activity;
    }

    /**
     * The value must be a non-null Boolean. GONE, unlike INVISIBLE, also frees the layout's space.
     */
    @Override
    public final void onChanged(Object visible) {
        SetReminderActivity activity = this.activity;
        ((SetReminderBinding) activity.binding).layoutExtra.setVisibility(((Boolean) visible).booleanValue() ? View.VISIBLE : View.GONE);
    }
}
