/*
 * Loads the model's items in SEARCH layout mode whatever mode is current; SearchItemsTask wraps it
 * in a Single and handles the list it returns.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class SearchItemsCallable implements Callable<Object> {
    public final SearchItemsTask owner;

    public SearchItemsCallable(SearchItemsTask searchItemsTask) {
        this.owner = searchItemsTask;
    }

    @Override
    public final Object call() {
        return DorteTorViewModel.loadItems(owner.model, MultiItemRecyclerView.LayoutMode.SEARCH);
    }
}
