/*
 * A click listener selected by kind. Kind 0 closes the reminder screen without setting a result.
 * Kind 1 closes the calendar's add menu and opens the add screen for a normal note. Every other
 * kind navigates from home to the archive screen.
 */
package app.reminder;

import kotlin.Pair;
import android.view.View;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.CalendarBinding;
import app.model.NoteType;
import androidx.core.os.BundleKt;

public final class NavigationClickHandler implements View.OnClickListener {
    // Selects which host this listener acts for
    public final int kind;

    /**
     * Untyped host, cast per kind in onClick, so a mismatched target throws ClassCastException
     * when clicked.
     */
    public final Object target;

    public NavigationClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                // No setResult call here, so the caller receives whatever result was set earlier,
                // by default RESULT_CANCELED.
                activity.finish();
                return;
            }
            case 1: {
                CalendarFragment fragment = (CalendarFragment) target;
                ((CalendarBinding) fragment.binding).addMenu.close(false);
                fragment.navigateWithArgs(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasScreenFrom", NoteType.NORMAL)));
                return;
            }
            // Any kind other than 0 or 1 lands here, so the target must then be a HomeFragment.
            default: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.navigateTo(R.id.toMoveArchiveFragment);
                return;
            }
        }
    }
}
