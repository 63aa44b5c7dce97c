/*
 * Callable for SearchTask that builds items with that task's view model. It always uses SEARCH
 * layout mode, whatever mode is on display.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class SearchLoadTask implements Callable {

    public final SearchTask owner;

    public SearchLoadTask(SearchTask searchTask) {
        this.owner = searchTask;
    }

    @Override
    public Object call() {
        return HomeViewModel.buildItems(this.owner.viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
    }
}
