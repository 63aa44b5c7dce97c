/*
 * ReminderLoader.buildObservable wraps this in a SingleFromCallable, so the build for one layout
 * mode runs only when that Single is subscribed.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class ReminderLoadTask implements Callable {
    public final ReminderLoader loader;
    public final MultiItemRecyclerView.LayoutMode layoutMode;

    public ReminderLoadTask(ReminderLoader reminderLoader, MultiItemRecyclerView.LayoutMode layoutMode) {
        this.loader = reminderLoader;
        this.layoutMode = layoutMode;
    }

    @Override
    public final Object call() {
        ReminderLoader reminderLoader = this.loader;
        MultiItemRecyclerView.LayoutMode layoutMode = this.layoutMode;
        // The list built here reaches ReminderLoader.onSuccess, which publishes it and advances
        // the page offset for the same mode.
        return ReminderViewModel.buildItems(reminderLoader.viewModel, layoutMode);
    }
}
