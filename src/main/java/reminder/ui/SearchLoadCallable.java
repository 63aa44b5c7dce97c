/*
 * Builds the SEARCH item list for the SearchLoader's view model when called, regardless of which
 * layout mode the view currently shows.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class SearchLoadCallable implements Callable {
    public final SearchLoader loader;

    public SearchLoadCallable(SearchLoader searchLoader) {
        this.loader = searchLoader;
    }

    @Override
    public final Object call() {
        SearchLoader searchLoader = this.loader;
        return ReminderViewModel.buildItems(searchLoader.viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
    }
}
