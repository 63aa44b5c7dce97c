/*
 * Passes each load state of the reminder list to the state view in the reminder screen's binding;
 * target is that ReminderFragment, and kind picks the branch.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import ji.common.ui.StateNetworkView;

import databinding.ReminderBinding;

/**
 * Observer by kind. Kind 1: the load state of the reminder list, shown by its state view.
 */
public final class ExportFilterObserver implements Observer {
    public final int kind;
    public final Object target;

    public ExportFilterObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // The value is cast to NetworkState without a check, so only a LiveData of that
                // type may feed this observer.
                ReminderFragment fragment = (ReminderFragment) target;
                ((ReminderBinding) fragment.binding).stateNetworkView.setState((StateNetworkView.NetworkState) value);
                return;
            }
            default:
                // The constructor accepts any kind, so a wrong one is caught only when the first
                // value arrives.
                throw new IllegalArgumentException("No observer of kind " + kind);
        }
    }
}
