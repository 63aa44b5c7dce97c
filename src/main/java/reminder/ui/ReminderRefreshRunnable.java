/*
 * Runs the fragment's back handling when called, the same action ReminderCloseListener takes when
 * the search view closes.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

public final class ReminderRefreshRunnable implements Runnable {
    public final ReminderFragment fragment;

    public ReminderRefreshRunnable(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void run() {
        this.fragment.handleBackAction();
    }
}
