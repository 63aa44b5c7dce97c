/*
 * A click listener whose action is chosen by the integer kind fixed at construction. The one
 * untyped target is cast to the host class that kind expects. A click finishes the reminder screen
 * with a success result, opens the add screen for a checklist from the calendar, navigates from
 * home to the DorteTor screen, or deletes everything on the DorteTor screen.
 */
package app.reminder;

import android.app.Activity;
import android.content.Intent;
import kotlin.Pair;
import android.view.View;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import app.databinding.CalendarBinding;
import app.model.NoteType;
import androidx.core.os.BundleKt;

/**
 * Kinds 0, 1 and 2 target SetReminderActivity, CalendarFragment and HomeFragment. Every other
 * value targets DorteTorFragment.
 */
public final class ActionBarClickHandler implements View.OnClickListener {
    // Selects which host this listener acts for
    public final int kind;

    /**
     * Stored untyped and cast only inside onClick, so a target of the wrong class for the kind
     * fails with ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public ActionBarClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                // Reports RESULT_OK with an empty Intent, so the caller sees success but gets no
                // extras, unlike ReminderSaveClickHandler, which attaches a ReminderInfo.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                return;
            }
            case 1: {
                // The add menu is closed first and the add screen is then opened with
                // extrasScreenFrom set to CHECKLIST. NavigationClickHandler kind 1 takes the same
                // path with NORMAL.
                CalendarFragment fragment = (CalendarFragment) target;
                ((CalendarBinding) fragment.binding).addMenu.close(false);
                fragment.navigateWithArgs(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasScreenFrom", NoteType.CHECKLIST)));
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.navigateTo(R.id.toMoveDorteTorFragment);
                return;
            }
            default: {
                DorteTorFragment fragment = (DorteTorFragment) target;
                fragment.deleteAll();
                return;
            }
        }
    }
}
