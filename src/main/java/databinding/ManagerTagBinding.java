/*
 * Bundles the tag management screen's list, load-state overlay and toolbar under a RelativeLayout
 * root, each stored as given. getRoot returns that root.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ji.common.ui.StateNetworkView;

/**
 * View binding of layout/fragment_manager_tag.xml: the views the code reads, by their ids.
 */
public final class ManagerTagBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    /**
     * StateNetworkView shows or hides only siblings that are MultiItemRecyclerView instances.
     * Whether recyclerView is hidden along with it therefore depends on that list's runtime class.
     */
    public final StateNetworkView stateNetworkView;
    public final MaterialToolbar toolbar;

    public ManagerTagBinding(RelativeLayout root, RecyclerView recyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stateNetworkView = stateNetworkView;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
