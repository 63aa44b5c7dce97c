package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

/**
 * View binding of layout/fragment_recycler_bin.xml: the views the code reads, by their ids.
 * DorteTorFragment builds it as FragmentRecyclerBinBinding; the recycle-bin listeners read it under
 * this name, DorteTorBinding and FragmentRecyclerBinBinding (each a subclass that only names it).
 */
public class BindingHolder implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout flBottom;
    public final BottomMenuBinding flButtonMenu;
    public final MultiItemRecyclerView multiRecyclerView;
    public final StateNetworkView stateNetworkView;
    public final MaterialToolbar toolbar;
    /** The note list. */
    public final MultiItemRecyclerView recyclerView;
    /** The note list, as ObserverDispatcher names it. */
    public final MultiItemRecyclerView noteList;
    /** The state view. */
    public final StateNetworkView stateView;
    /** The selection bar, as DorteTorItemListener names it. */
    public final BottomMenuBinding headerLayout;

    public BindingHolder(RelativeLayout root, FrameLayout flBottom, BottomMenuBinding flButtonMenu,
            MultiItemRecyclerView multiRecyclerView, StateNetworkView stateNetworkView,
            MaterialToolbar toolbar) {
        this.root = root;
        this.flBottom = flBottom;
        this.flButtonMenu = flButtonMenu;
        this.multiRecyclerView = multiRecyclerView;
        this.stateNetworkView = stateNetworkView;
        this.toolbar = toolbar;
        this.recyclerView = multiRecyclerView;
        this.noteList = multiRecyclerView;
        this.stateView = stateNetworkView;
        this.headerLayout = flButtonMenu;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
