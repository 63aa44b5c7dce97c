/*
 * Loads the view model's items for one layout mode: call passes task.viewModel and sortOrder to
 * DorteTorViewModel.loadItems and returns its result unchanged.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class DeleteItemsCallable implements Callable<Object> {
    public final DorteTorViewModel.LoadTask task;
    /**
     * Fixed at construction, so one instance always loads the same mode.
     */
    public final MultiItemRecyclerView.LayoutMode sortOrder;

    public DeleteItemsCallable(DorteTorViewModel.LoadTask task, MultiItemRecyclerView.LayoutMode sortMode) {
        this.task = task;
        this.sortOrder = sortMode;
    }

    @Override
    public final Object call() {
        return DorteTorViewModel.loadItems(task.viewModel, sortOrder);
    }
}
