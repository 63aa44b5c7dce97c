/*
 * Replaces the reminder list's rows with each first page it receives, through setItems; later
 * pages go through CalendarObserver's addItems instead and are appended.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import java.util.List;

import app.item.BaseDelegate;

import databinding.ReminderBinding;

/**
 * Observer by kind. Kind 1: a first page of the reminder list, which replaces the rows shown.
 */
public final class SortObserver implements Observer {
    public final int kind;
    public final Object target;

    public SortObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // target must be a ReminderFragment whose binding is a ReminderBinding, or the
                // casts throw.
                ReminderFragment fragment = (ReminderFragment) target;
                ((ReminderBinding) fragment.binding).multiRecyclerView.setItems((List<BaseDelegate>) value);
                return;
            }
            default:
                // Any kind but 1 throws on the first value delivered, since the constructor
                // accepts every kind.
                throw new IllegalArgumentException("No observer of kind " + kind);
        }
    }
}
