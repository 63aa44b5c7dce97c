/*
 * Wraps an app date-set listener so a date picker dialog can report into it; the delegate is
 * stored as the platform OnDateSetListener type.
 */
package app.ads;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.reminder.DateSetListener;

public final class DelegatingDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DatePickerDialog.OnDateSetListener delegate;

    public DelegatingDateSetListener(DateSetListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A null delegate turns every callback into a no-op instead of failing.
        if (delegate != null) {
            delegate.onDateSet(view, year, month, dayOfMonth);
        }
    }
}
