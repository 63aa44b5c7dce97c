/*
 * Keeps the sync help screen's root, list and toolbar together for direct access. The constructor
 * stores them as given, and getRoot returns the LinearLayout root unchanged.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout/fragment_sync_help.xml: the views the code reads, by their ids.
 */
public final class FragmentSyncHelpBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * No lookup happens here, so all three views must come from one inflated layout.
     */
    public FragmentSyncHelpBinding(LinearLayout root, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
