/*
 * Builds the items for one layout mode when called, taking the view model from a
 * ReminderViewModel.ItemsLoader; it mirrors ReminderLoadTask, which takes it from a
 * ReminderLoader.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class ReminderLoadCallable implements Callable {
    public final ReminderViewModel.ItemsLoader loader;
    public final MultiItemRecyclerView.LayoutMode layoutMode;

    public ReminderLoadCallable(ReminderViewModel.ItemsLoader itemsLoader, MultiItemRecyclerView.LayoutMode layoutMode) {
        this.loader = itemsLoader;
        this.layoutMode = layoutMode;
    }

    @Override
    public final Object call() {
        ReminderViewModel.ItemsLoader itemsLoader = this.loader;
        MultiItemRecyclerView.LayoutMode layoutMode = this.layoutMode;
        // Both fields are read at call time, and buildItems's result is returned as a plain Object
        // for whoever invoked the callable.
        return ReminderViewModel.buildItems(itemsLoader.viewModel, layoutMode);
    }
}
