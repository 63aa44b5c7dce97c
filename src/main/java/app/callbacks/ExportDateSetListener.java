/*
 * Receives the date picked in a date picker dialog, writes it into the given Calendar and
 * publishes that Calendar as either the start or the end date of the export view model.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;

import java.util.Calendar;

public final class ExportDateSetListener implements DatePickerDialog.OnDateSetListener {
  @NonNull
  public final ExportFragment fragment;

  @NonNull
  public final Calendar calendar;

  /**
   * Decides which of the two view model dates receives the picked value.
   */
  public final boolean isStartDate;

  public ExportDateSetListener(@NonNull final ExportFragment fragment, @NonNull final Calendar calendar, final boolean isStartDate) {
    this.fragment = fragment;
    this.calendar = calendar;
    this.isStartDate = isStartDate;
  }

  @Override
  public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
    final ExportFragment fragment = this.fragment;
    final Calendar calendar = this.calendar;
    final boolean isStartDate = this.isStartDate;
    // MONTH is zero-based, as DatePicker reports it.
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, monthOfYear);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    // Only year, month and day are set, so the time-of-day fields keep whatever the Calendar held
    // before. The same Calendar instance is passed to setValue, not a copy.
    final ExportViewModel s = fragment.viewModel;
    if (isStartDate) {
      s.startDate.setValue(calendar);
    } else {
      s.endDate.setValue(calendar);
    }
  }
}
