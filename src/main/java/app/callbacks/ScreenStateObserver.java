package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

import java.util.Calendar;

import app.databinding.SetReminderBinding;
import app.time.DateFormatter;

/**
 * Observer of a screen's state, by kind. Kind 0: the reminder time of SetReminderActivity, shown
 * as its date and time texts. (The recycle bin observes its action result with kind 1, which its
 * screen adds here.)
 */
public final class ScreenStateObserver implements Observer {
    public final int kind;
    public final Object target;

    public ScreenStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                SetReminderBinding binding = (SetReminderBinding) activity.binding;
                long time = ((Calendar) value).getTimeInMillis();
                binding.tvDate.setText(DateFormatter.format(time, "EEE, dd MMM yyyy"));
                // The time picker is in 24-hour mode, and so is the text.
                binding.tvTime.setText(DateFormatter.format(time, "HH:mm"));
                return;
            }
            default:
                throw new IllegalArgumentException("No observer of kind " + kind);
        }
    }
}
