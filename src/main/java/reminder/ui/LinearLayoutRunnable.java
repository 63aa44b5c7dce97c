/*
 * Reloads the reminder items in LINEAR mode when run, the list counterpart of GridLayoutRunnable;
 * the view model is read at run time.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

public final class LinearLayoutRunnable implements Runnable {
    public final ReminderFragment fragment;

    public LinearLayoutRunnable(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void run() {
        this.fragment.viewModel.loadItems(MultiItemRecyclerView.LayoutMode.LINEAR);
    }
}
