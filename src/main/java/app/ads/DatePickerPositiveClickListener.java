/*
 * Turns a positive-button click on a date picker dialog into a date-set callback. It reads the
 * picker's current year, month and day and passes them to the stored listener if one is set. It
 * then dismisses whichever dialog received the click, even when no listener is set.
 */
package app.ads;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import app.reminder.DateSetListener;

public final class DatePickerPositiveClickListener implements DialogInterface.OnClickListener {

    public final DatePickerDialog.OnDateSetListener listener;

    public final DatePickerDialog dialog;

    public DatePickerPositiveClickListener(DateSetListener listener,
                                           DatePickerDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface which, int i) {
        if (listener != null) {
            // The month comes from DatePicker.getMonth, so it is zero-based and January arrives as
            // 0.
            listener.onDateSet(
                    dialog.getDatePicker(),
                    dialog.getDatePicker().getYear(),
                    dialog.getDatePicker().getMonth(),
                    dialog.getDatePicker().getDayOfMonth());
        }
        which.dismiss();
    }
}
