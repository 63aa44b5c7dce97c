/*
 * Callable behind ArchiveLoadTask's source: when the Single runs it, it loads the archive items
 * for the stored mode through the owning task's view model.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.concurrent.Callable;

public final class ArchiveSourceCallable implements Callable {

    public final ArchiveLoadTask owner;
    public final MultiItemRecyclerView.LayoutMode mode;

    public ArchiveSourceCallable(ArchiveLoadTask owner, MultiItemRecyclerView.LayoutMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override public final Object call() {
        return ArchiveViewModel.loadItems(this.owner.viewModel, this.mode);
    }
}
