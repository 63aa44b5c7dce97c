package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import androidx.fragment.app.Fragment;
import android.widget.Toast;

import java.util.List;

import app.item.BaseDelegate;

import databinding.ReminderBinding;

/**
 * Observer by kind. Kind 1: a further page of the reminder list, appended to the list that asked
 * for it. Kind 2: a message of the sync screen (a string resource id), shown as a toast.
 */
public final class CalendarObserver implements Observer {
    public final int kind;
    public final Object target;

    public CalendarObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                ReminderFragment fragment = (ReminderFragment) target;
                ((ReminderBinding) fragment.binding).multiRecyclerView.addItems((List<BaseDelegate>) value);
                return;
            }
            case 2: {
                Fragment fragment = (Fragment) target;
                if (value != null && fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), (Integer) value, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No observer of kind " + kind);
        }
    }
}
