/*
 * Supplies the note list for LoadWidgetsTask by calling WidgetViewModel.loadNotes with the task's
 * view model, on whatever thread subscribes to the Single.
 */
package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import java.util.concurrent.Callable;

public final class LoadWidgetsCallable implements Callable {
    public final LoadWidgetsTask task;

    public LoadWidgetsCallable(LoadWidgetsTask loadWidgetsTask) {
        this.task = loadWidgetsTask;
    }

    @Override
    public final Object call() {
        return WidgetViewModel.loadNotes(this.task.viewModel);
    }
}
