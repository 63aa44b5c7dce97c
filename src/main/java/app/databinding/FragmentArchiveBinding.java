package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.databinding.FlButtonMenuBinding;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

/**
 * View binding of layout/fragment_archive.xml: the views the code reads, by their ids.
 * ArchiveFragment builds it as ArchiveBinding (a subclass that only names it); the list
 * listeners read it under this name and also by the aliases below.
 */
public class FragmentArchiveBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout flBottom;
    public final FlButtonMenuBinding menuBinding;
    public final MultiItemRecyclerView multiRecyclerView;
    public final StateNetworkView stateNetworkView;
    public final MaterialToolbar toolbar;
    /** The note list. */
    public final MultiItemRecyclerView recyclerView;
    /** The state view. */
    public final StateNetworkView stateView;
    /** The selection bar, as ArchiveItemListener names it. */
    public final FlButtonMenuBinding loadingLayout;

    public FragmentArchiveBinding(RelativeLayout root, FrameLayout flBottom,
            FlButtonMenuBinding menuBinding, MultiItemRecyclerView multiRecyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar) {
        this.root = root;
        this.flBottom = flBottom;
        this.menuBinding = menuBinding;
        this.multiRecyclerView = multiRecyclerView;
        this.stateNetworkView = stateNetworkView;
        this.toolbar = toolbar;
        this.recyclerView = multiRecyclerView;
        this.stateView = stateNetworkView;
        this.loadingLayout = menuBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
