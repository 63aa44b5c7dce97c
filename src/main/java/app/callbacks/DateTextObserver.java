package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import databinding.ReminderBinding;

/**
 * Observer by kind. Kind 1: the result of an action on the selected reminders (notes moved to the
 * recycle bin, or reminders cleared). On success those notes leave the reminder list: their rows
 * go, and the other layouts reload when next shown. Either way the selection ends.
 */
public final class DateTextObserver implements Observer {
    public final int kind;
    public final Object target;

    public DateTextObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                ReminderFragment fragment = (ReminderFragment) target;
                ReminderBinding binding = (ReminderBinding) fragment.binding;
                if (Boolean.TRUE.equals(value)) {
                    binding.multiRecyclerView.removeSelected();
                    fragment.resetViewMode();
                }
                binding.multiRecyclerView.finishAction();
                return;
            }
            default:
                throw new IllegalArgumentException("No observer of kind " + kind);
        }
    }
}
