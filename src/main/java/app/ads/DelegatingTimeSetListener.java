/*
 * Wraps an app time-set listener so a time picker dialog can report into it; the delegate is
 * stored as the platform OnTimeSetListener type.
 */
package app.ads;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.reminder.TimeSetListener;

public final class DelegatingTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final TimePickerDialog.OnTimeSetListener delegate;

    public DelegatingTimeSetListener(TimeSetListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A null delegate turns every callback into a no-op instead of failing.
        if (delegate != null) {
            delegate.onTimeSet(view, hourOfDay, minute);
        }
    }
}
