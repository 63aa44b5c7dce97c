/*
 * Callable run by the Single of ItemsLoadTask. When called, it builds the items for its stored
 * layout mode using the view model held by that task, and the result goes to
 * ItemsLoadTask.onSuccess.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class ListLoadTask implements Callable {
    public final ItemsLoadTask task;

    public final MultiItemRecyclerView.LayoutMode mode;

    public ListLoadTask(ItemsLoadTask itemsLoadTask, MultiItemRecyclerView.LayoutMode layoutMode) {
        this.task = itemsLoadTask;
        this.mode = layoutMode;
    }

    @Override
    public Object call() {
        return HomeViewModel.buildItems(this.task.viewModel, this.mode);
    }
}
