package app.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_background.xml: the views the code reads, by their ids.
 */
public final class FragmentBackgroundBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public FragmentBackgroundBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
