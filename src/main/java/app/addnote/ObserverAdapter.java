/*
 * LiveData observer whose action depends on switching_field. Kind 0 shows a loaded note on the add
 * screen. Any other kind sets a calendar's scheme dates and then runs a CalendarLoadRequest for
 * the date the calendar has selected.
 */
package app.addnote;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel;
import com.haibin.calendarview.Calendar;

import app.databinding.CalendarBinding;
import app.model.NoteBundle;
import app.ui.hilt.CalendarLoadRequest;
import app.usecase.BaseUseCase;

import java.util.Map;

public final class ObserverAdapter implements Observer {
    public final int switching_field;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                AddActivity activity = (AddActivity) this.target;
                NoteBundle note = (NoteBundle) obj;
                activity.showNote(note);
                return;
            }
            default: {
                CalendarFragment calendarFragment = (CalendarFragment) this.target;
                Map map = (Map) obj;
                ((CalendarBinding) calendarFragment.binding).calendarView.setSchemeDate(map);
                // The map just set becomes the calendar's scheme dates, and the load below is for
                // whatever date is selected at this moment.
                CalendarViewModel viewModel = calendarFragment.viewModel;
                Calendar selectedCalendar = ((CalendarBinding) calendarFragment.binding).calendarView.getSelectedCalendar();
                BaseUseCase.Options options = new BaseUseCase.Options();
                // Runs quietly, with neither a loading indicator nor an error display.
                options.showLoading = false;
                options.showError = false;
                viewModel.execute(new CalendarLoadRequest(viewModel, options, selectedCalendar));
                return;
            }
        }
    }
}
