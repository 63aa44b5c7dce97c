package binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

import databinding.ReminderMenuBinding;

/**
 * View binding of layout/fragment_reminder.xml: the views the code reads, by their ids.
 * ReminderFragment builds it as ReminderBinding (a subclass that only names it).
 */
public class FragmentReminderBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout flBottom;
    public final ReminderMenuBinding menu;
    public final MultiItemRecyclerView multiRecyclerView;
    public final StateNetworkView stateNetworkView;
    public final MaterialToolbar toolbar;
    /** The note list. */
    public final MultiItemRecyclerView recyclerView;
    /** The note list, as the reminder listeners name it. */
    public final MultiItemRecyclerView multiItemView;
    /** The state view, as ReminderItemListener names it. */
    public final StateNetworkView statusView;
    /** The selection bar, as ReminderItemListener names it. */
    public final ReminderMenuBinding emptyView;

    public FragmentReminderBinding(RelativeLayout root, FrameLayout flBottom,
            ReminderMenuBinding menu, MultiItemRecyclerView multiRecyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar) {
        this.root = root;
        this.flBottom = flBottom;
        this.menu = menu;
        this.multiRecyclerView = multiRecyclerView;
        this.stateNetworkView = stateNetworkView;
        this.toolbar = toolbar;
        this.recyclerView = multiRecyclerView;
        this.multiItemView = multiRecyclerView;
        this.statusView = stateNetworkView;
        this.emptyView = menu;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
