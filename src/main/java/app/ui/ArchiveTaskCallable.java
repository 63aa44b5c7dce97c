/*
 * Does the same load as ArchiveSourceCallable, but for ArchiveViewModel.ReloadTask, reading the
 * view model from that task and loading items for the stored layout mode.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class ArchiveTaskCallable implements Callable {

    public final ArchiveViewModel.ReloadTask task;
    public final MultiItemRecyclerView.LayoutMode mode;

    public ArchiveTaskCallable(ArchiveViewModel.ReloadTask task, MultiItemRecyclerView.LayoutMode mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override public final Object call() {
        return ArchiveViewModel.loadItems(this.task.viewModel, this.mode);
    }
}
