/*
 * Kind 0 saves the reminder. It returns RESULT_OK with a ReminderInfo holding the view model's
 * reminderTime in epoch milliseconds and the reminder switch state, then finishes. Every other
 * kind navigates from home to the theme background screen.
 */
package app.reminder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.SetReminderBinding;
import app.model.ReminderInfo;

public final class ReminderSaveClickHandler implements View.OnClickListener {
    // Selects which host this listener acts for
    public final int kind;

    /**
     * Untyped host cast per kind in onClick; a wrong class throws ClassCastException on click.
     */
    public final Object target;

    public ReminderSaveClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                Intent intent = new Intent();
                // Epoch millis of the picked minute (reminderTime starts with zero seconds).
                intent.putExtra("extrasData", new ReminderInfo(activity.viewModel.reminderTime.getTimeInMillis(),
                        ((SetReminderBinding) activity.binding).switchReminder.isChecked()));
                // The result must be set before finish() for the calling activity to receive it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.navigateTo(R.id.toMoveThemeBackgroundFragment);
                return;
            }
        }
    }
}
