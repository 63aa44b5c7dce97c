/*
 * Opens a date picker seeded with the year, month and day of the view model's reminderTime. The
 * picked date goes to one DateSetListener, which the dialog reaches through
 * DelegatingDateSetListener and the OK button reaches through DatePickerPositiveClickListener.
 * That listener writes the date into reminderTime and emits it.
 */
package app.reminder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

import java.util.Calendar;

import app.ads.DatePickerPositiveClickListener;
import app.ads.DelegatingDateSetListener;
import app.ads.DismissButtonListener;

public final class DatePickerClickHandler implements View.OnClickListener {
    public final SetReminderActivity activity;

    public DatePickerClickHandler(SetReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetReminderActivity activity = this.activity;
        DateSetListener dateSetListener = new DateSetListener(activity);
        Calendar reminderTime = activity.viewModel.reminderTime;
        Calendar minTime = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                new DelegatingDateSetListener(dateSetListener),
                reminderTime.get(Calendar.YEAR),
                reminderTime.get(Calendar.MONTH),
                reminderTime.get(Calendar.DAY_OF_MONTH));
        // Past dates cannot be picked
        if (minTime != null) {
            // minTime is the instant of the click, so today itself can still be picked.
            dialog.getDatePicker().setMinDate(minTime.getTimeInMillis());
        }
        // Replaces the dialog's own OK handling with a listener that is given both the shared date
        // listener and the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DatePickerPositiveClickListener(dateSetListener, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissButtonListener());
        dialog.show();
        // Runs after show() because an AlertDialog's buttons do not exist until the dialog is
        // created.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
