/*
 * Gives the reminder fragment's binding a second class name. It adds no fields or behaviour and
 * passes all six arguments to FragmentReminderBinding unchanged, so any field read through it is
 * the superclass's.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

import binding.FragmentReminderBinding;

/**
 * The binding of layout/fragment_reminder.xml under the name ReminderFragment uses; its fields are
 * those of FragmentReminderBinding.
 */
public final class ReminderBinding extends FragmentReminderBinding {
    /**
     * menu is the nested selection-bar binding, not a View, so its buttons are reached through
     * that object.
     */
    public ReminderBinding(RelativeLayout root, FrameLayout flBottom, ReminderMenuBinding menu,
            MultiItemRecyclerView multiRecyclerView, StateNetworkView stateNetworkView,
            MaterialToolbar toolbar) {
        super(root, flBottom, menu, multiRecyclerView, stateNetworkView, toolbar);
    }
}
