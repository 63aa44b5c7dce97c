/*
 * Serves as one click handler for three screens, where kind picks both the action and the type
 * that target is cast to. Kind 0 puts the add screen into editing with the title field marked for
 * focus. Kind 1 opens the calendar's year picker at the current year and hides the month layout.
 * Any other value navigates from the home screen to the calendar move destination.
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

public final class AddViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind must match the type of target; a mismatch fails with ClassCastException when clicked.
     */
    public AddViewClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddViewModel viewModel = ((AddActivity) this.target).viewModel;
                viewModel.focusViewId = R.id.edit_title;
                viewModel.startEditing();
                return;
            }
            case 1: {
                CalendarFragment fragment = (CalendarFragment) this.target;
                ((FragmentCalendarBinding) fragment.binding).calendarView.showYearSelectLayout(fragment.currentYear);
                ((FragmentCalendarBinding) fragment.binding).layoutMonth.setVisibility(View.GONE);
                ((FragmentCalendarBinding) fragment.binding).textYear.setText(String.valueOf(fragment.currentYear));
                return;
            }
            default: {
                BaseFragment fragment = (HomeFragment) this.target;
                fragment.navigate(R.id.toMoveCalendarFragment);
                return;
            }
        }
    }
}
