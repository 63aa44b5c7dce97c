/*
 * Reloads the reminder items whenever the status view invokes this callback, whatever network
 * state it passes, and returns null.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import binding.FragmentReminderBinding;
import kotlin.jvm.functions.Function1;
import ji.common.ui.StateNetworkView;

public final class ReminderStateCallback implements Function1 {
    public final ReminderFragment fragment;

    public ReminderStateCallback(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ReminderFragment reminderFragment = this.fragment;
        StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) obj;
        // The mode is read from the binding at call time, so the reload matches the layout
        // currently shown.
        reminderFragment.viewModel.loadItems(((FragmentReminderBinding) reminderFragment.binding).multiItemView.layoutMode);
        return null;
    }
}
