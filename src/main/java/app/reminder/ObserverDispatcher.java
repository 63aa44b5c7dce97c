/*
 * Reacts to a Boolean according to kind. For the reminder screen it copies the value into the
 * reminder switch. For the DorteTor screen it treats the value as a cleared flag, emptying the
 * note list and refreshing state on true, and refreshing the list in both cases.
 */
package app.reminder;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import java.util.ArrayList;

import app.ui.binding.DorteTorBinding;
import app.databinding.SetReminderBinding;

/**
 * Kind 0 expects a SetReminderActivity target; any other kind expects a DorteTorFragment. A
 * mismatched target throws ClassCastException.
 */
public final class ObserverDispatcher implements Observer {
    // Selects which host this observer acts for
    public final int kind;

    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                // The value must be a non-null Boolean, because setChecked unboxes it.
                Boolean checked = (Boolean) value;
                ((SetReminderBinding) activity.binding).switchReminder.setChecked(checked);
                return;
            }
            default: {
                DorteTorFragment fragment = (DorteTorFragment) target;
                Boolean cleared = (Boolean) value;
                // On true the list is replaced with an empty one and refreshState runs before
                // refresh. On false only refresh runs.
                if (cleared) {
                    ((DorteTorBinding) fragment.binding).noteList.setItems(new ArrayList<>());
                    fragment.refreshState();
                }
                ((DorteTorBinding) fragment.binding).noteList.refresh();
                return;
            }
        }
    }
}
