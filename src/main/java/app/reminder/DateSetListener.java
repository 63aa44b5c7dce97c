/*
 * Writes a picked date into the view model's shared reminderTime Calendar. Hour, minute and the
 * zeroed seconds stay as they were. The same Calendar is then emitted on timeLiveData.
 */
package app.reminder;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SetReminderActivity activity;

    public DateSetListener(SetReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        SetReminderActivity activity = this.activity;
        activity.viewModel.reminderTime.set(Calendar.YEAR, year);
        // DatePicker reports a zero-based month, as Calendar.MONTH uses, so the value is stored
        // unchanged; March arrives as 2.
        activity.viewModel.reminderTime.set(Calendar.MONTH, month);
        activity.viewModel.reminderTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Emitted only after all three fields are set, so observers receive a complete date.
        activity.viewModel.timeLiveData.emit(activity.viewModel.reminderTime);
    }
}
