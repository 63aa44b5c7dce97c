/*
 * Copies a picked time into reminderTime's HOUR_OF_DAY and MINUTE, keeping the date and zeroed
 * seconds, then emits the same Calendar on timeLiveData.
 */
package app.reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SetReminderActivity activity;

    public TimeSetListener(SetReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        SetReminderActivity activity = this.activity;
        // HOUR_OF_DAY takes the 24-hour value, so picking 14:05 stores 14 and 5.
        activity.viewModel.reminderTime.set(Calendar.HOUR_OF_DAY, hour);
        activity.viewModel.reminderTime.set(Calendar.MINUTE, minute);
        activity.viewModel.timeLiveData.emit(activity.viewModel.reminderTime);
    }
}
