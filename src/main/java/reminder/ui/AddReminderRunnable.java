package reminder.ui;

import android.util.Pair;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import bundles.Bundles;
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
        reminderFragment.navigate(R.id.toAdd, Bundles.of(new Pair<>("extrasData", this.note)));
    }
}
