/*
 * Clears the reminder time on the selected notes. Each entry in the set is a position in the item
 * list. Each list or grid delegate found there has its note's reminder time set to 0L, and the
 * note is saved through the view model's local store.
 */
package reminder.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.item.BaseDelegate;
import app.model.NoteBundle;

public final class ReminderTimeResetCallable implements Callable {
    public final ReminderTimeResetLoader loader;
    public final Set positions;
    public final List items;

    @Override
    public final Object call() {
        ReminderTimeResetLoader reminderTimeResetLoader = this.loader;
        Set set = this.positions;
        List list = this.items;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            // Each entry must be an Integer index within the list, or the get or cast throws and
            // the Single fails. A set holds no duplicates, so each position is handled once.
            BaseDelegate baseDelegate = (BaseDelegate) list.get(((Integer) it.next()).intValue());
            if (baseDelegate instanceof HomeListDelegate) {
                NoteBundle noteBundle = ((HomeListDelegate) baseDelegate).note;
                // The note is changed in place before saving, so the delegate still held in the
                // list carries the new value too.
                noteBundle.getContent().setReminderTime(0L);
                reminderTimeResetLoader.viewModel.localStore.update(noteBundle);
            }
            // Delegates of other types match neither check and are skipped.
            if (baseDelegate instanceof HomeGridDelegate) {
                NoteBundle noteBundle = ((HomeGridDelegate) baseDelegate).note;
                noteBundle.getContent().setReminderTime(0L);
                reminderTimeResetLoader.viewModel.localStore.update(noteBundle);
            }
        }
        // Returns true once the loop ends. An exception thrown inside the loop propagates instead,
        // after the notes before it were already saved.
        return true;
    }

    public ReminderTimeResetCallable(ReminderTimeResetLoader reminderTimeResetLoader, Set set, List list) {
        this.loader = reminderTimeResetLoader;
        this.positions = set;
        this.items = list;
    }
}
