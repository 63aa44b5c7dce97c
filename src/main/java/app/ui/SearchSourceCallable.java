/*
 * Callable behind SearchLoadTask's source; it loads items from the owning task's view model in
 * SEARCH layout mode.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class SearchSourceCallable implements Callable {

    public final SearchLoadTask owner;

    public SearchSourceCallable(SearchLoadTask owner) {
        this.owner = owner;
    }

    @Override public final Object call() {
        return ArchiveViewModel.loadItems(this.owner.viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
    }
}
