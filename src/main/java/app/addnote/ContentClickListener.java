/*
 * Serves as a click handler whose kind selects the target type and the action. Kind 0 starts
 * editing on the add screen with the content field marked for focus. Kind 1 scrolls the calendar
 * fragment's calendar back to the current date. Any other value navigates from the home screen to
 * the reminder move destination.
 */
package app.addnote;

import android.view.View;

import app.databinding.FragmentCalendarBinding;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import ji.common.ui.BaseFragment;

public final class ContentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContentClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddViewModel viewModel = ((AddActivity) this.target).viewModel;
                viewModel.focusViewId = R.id.edit_content;
                // focusViewId is read by NoteObserver when it rebinds in edit mode; it posts focus
                // to the content field and then resets the id to 0.
                viewModel.startEditing();
                return;
            }
            case 1: {
                BaseFragment fragment = (CalendarFragment) this.target;
                ((FragmentCalendarBinding) fragment.binding).calendarView.scrollToCurrent();
                return;
            }
            default: {
                BaseFragment fragment = (HomeFragment) this.target;
                fragment.navigate(R.id.toMoverReminderFragment);
                return;
            }
        }
    }
}
