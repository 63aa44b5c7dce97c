package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

import app.ui.binding.DorteTorBinding;

/**
 * The binding of layout/fragment_recycler_bin.xml under the name DorteTorFragment builds it by; its
 * fields are those of BindingHolder.
 */
public final class FragmentRecyclerBinBinding extends DorteTorBinding {
    public FragmentRecyclerBinBinding(RelativeLayout root, FrameLayout flBottom,
            BottomMenuBinding flButtonMenu, MultiItemRecyclerView multiRecyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar) {
        super(root, flBottom, flButtonMenu, multiRecyclerView, stateNetworkView, toolbar);
    }
}
