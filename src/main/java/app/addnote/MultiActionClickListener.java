/*
 * Serves as a click handler for four screens, selected by kind. Kind 0 opens the reminder screen
 * for the note on the add screen. Kind 1 pops the calendar fragment's back stack and kind 2 closes
 * the home fragment's drawer from the start edge. Any other value pops the help fragment's back
 * stack.
 */
package app.addnote;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.databinding.HomeBinding;
import app.model.NoteBundle;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.sync.help.HelpFragment;

import ji.common.ui.BaseFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddActivity activity = (AddActivity) this.target;
                NoteBundle noteBundle = activity.viewModel.noteLiveData.getValue();
                Intent intent = new Intent(activity, SetReminderActivity.class);
                // The note is passed under the key "extrasData", so the reminder screen has to
                // read that same key.
                intent.putExtra("extrasData", noteBundle);
                // Request code 1 identifies this result when it comes back to the add screen's
                // onActivityResult.
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 1: {
                BaseFragment fragment = (CalendarFragment) this.target;
                fragment.popBackStack();
                return;
            }
            case 2: {
                BaseFragment fragment = (HomeFragment) this.target;
                ((HomeBinding) fragment.binding).drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            default: {
                BaseFragment fragment = (HelpFragment) this.target;
                fragment.popBackStack();
                return;
            }
        }
    }
}
