package app.reminder;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import java.util.Calendar;

import app.ads.DelegatingTimeSetListener;
import app.ads.DismissDialogListener;

/**
 * Kind 0 targets a SetReminderActivity; any other kind targets a DorteTorFragment.
 */
public final class TimePickerClickHandler implements View.OnClickListener {
    // Selects which host this listener acts for
    public final int kind;

    public final Object target;

    public TimePickerClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                TimeSetListener timeSetListener = new TimeSetListener(activity);
                int hour = activity.viewModel.reminderTime.get(Calendar.HOUR_OF_DAY);
                int minute = activity.viewModel.reminderTime.get(Calendar.MINUTE);
                // The dialog opens at the stored hour and minute, and the final true selects
                // 24-hour mode, so hours range 0 to 23.
                TimePickerDialog dialog = new TimePickerDialog(activity, new DelegatingTimeSetListener(timeSetListener), hour, minute, true);
                // setButton replaces the dialog's own handler for that button, so OK is routed
                // back to the dialog itself, which reports the chosen time.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", dialog);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissDialogListener());
                dialog.show();
                // getButton returns the buttons only after show() has created them, so the
                // recoloring must follow show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                return;
            }
            default: {
                DorteTorFragment fragment = (DorteTorFragment) target;
                fragment.setSelectMode(true);
                return;
            }
        }
    }
}
