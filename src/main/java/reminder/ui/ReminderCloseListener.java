package reminder.ui;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

/**
 * The close callback of the reminder search view. The constructor argument must have the type it
 * casts to, or a ClassCastException follows.
 */
public final class ReminderCloseListener implements SearchView.OnCloseListener {
    public final Object target;

    public ReminderCloseListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean onClose() {
        ((ReminderFragment) this.target).handleBackAction();
        // The back handling has already collapsed the search view.
        return true;
    }
}
