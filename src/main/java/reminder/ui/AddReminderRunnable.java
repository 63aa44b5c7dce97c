/*
 * Defers one navigation from the reminder fragment to its add destination, carrying a single note;
 * RunnableAdapterCallback runs it whether an ad loads or fails.
 */
package reminder.ui;

import kotlin.Pair;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import androidx.core.os.BundleKt;
import app.model.NoteBundle;

public final class AddReminderRunnable implements Runnable {
    public final ReminderFragment fragment;
    public final NoteBundle note;

    public AddReminderRunnable(ReminderFragment reminderFragment, NoteBundle noteBundle) {
        this.fragment = reminderFragment;
        this.note = noteBundle;
    }

    @Override
    public final void run() {
        ReminderFragment reminderFragment = this.fragment;
        // The note is bundled under the "extrasData" key and read from the field only when run()
        // is called.
        reminderFragment.navigate(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasData", this.note)));
    }
}
