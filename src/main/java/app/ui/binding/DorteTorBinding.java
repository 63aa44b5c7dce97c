package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

import databinding.BindingHolder;
import databinding.BottomMenuBinding;

/**
 * The binding of layout/fragment_recycler_bin.xml under the name the recycle-bin listeners use; its
 * fields are those of BindingHolder.
 */
public class DorteTorBinding extends BindingHolder {
    public DorteTorBinding(RelativeLayout root, FrameLayout flBottom,
            BottomMenuBinding flButtonMenu, MultiItemRecyclerView multiRecyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar) {
        super(root, flBottom, flButtonMenu, multiRecyclerView, stateNetworkView, toolbar);
    }
}
