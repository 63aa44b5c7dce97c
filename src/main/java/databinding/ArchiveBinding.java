package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.databinding.FlButtonMenuBinding;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

import app.databinding.FragmentArchiveBinding;

/**
 * The binding of layout/fragment_archive.xml under the name ArchiveFragment and the archive
 * observers use; its fields are those of FragmentArchiveBinding, the name other callers use.
 */
public final class ArchiveBinding extends FragmentArchiveBinding {
    public ArchiveBinding(RelativeLayout root, FrameLayout flBottom,
            FlButtonMenuBinding menuBinding, MultiItemRecyclerView multiRecyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar) {
        super(root, flBottom, menuBinding, multiRecyclerView, stateNetworkView, toolbar);
    }
}
