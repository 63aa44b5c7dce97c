/*
 * Callable that builds home items for a stored layout mode using the view model of a
 * HomeViewModel.PageLoader. It does the same build step that ListLoadTask and SearchLoadTask do
 * for their own owners.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class OwnerLoadTask implements Callable {

    public final HomeViewModel.PageLoader owner;

    public final MultiItemRecyclerView.LayoutMode mode;

    public OwnerLoadTask(HomeViewModel.PageLoader pageLoader, MultiItemRecyclerView.LayoutMode layoutMode) {
        this.owner = pageLoader;
        this.mode = layoutMode;
    }

    @Override
    public Object call() {
        // Builds the items with the view model that owns the loader
        return HomeViewModel.buildItems(this.owner.viewModel, this.mode);
    }
}
