package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.io.IOException;
import java.util.concurrent.Callable;

// kind 0 loads recycler bin items, any other kind reads from proto storage
public final class ItemLoadCallable implements Callable {
    /**
     * The types of first and second depend on kind. A mismatch fails with ClassCastException in
     * call.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemLoadCallable(Object t, Object t2, int i) {
        this.kind = i;
        this.first = t;
        this.second = t2;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                // Kind 0 expects a LoadItemsTask in first and a LayoutMode in second.
                LoadItemsTask task = (LoadItemsTask) this.first;
                MultiItemRecyclerView.LayoutMode mode = (MultiItemRecyclerView.LayoutMode) this.second;
                return DorteTorViewModel.loadItems(task.model, mode);
            default:
                // The other kinds served library code that is not part of this app.
                throw new IllegalArgumentException("No such kind: " + kind);
        }
    }
}
