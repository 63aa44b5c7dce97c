/*
 * Runnable that asks the view model to load items in LINEAR layout mode; ToolbarMenuListener posts
 * it with a 300 ms delay after switching to the linear layout.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

public final class LinearViewRunnable implements Runnable {
    public final HomeFragment fragment;

    public LinearViewRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        fragment.viewModel.loadItems(MultiItemRecyclerView.LayoutMode.LINEAR);
    }
}
