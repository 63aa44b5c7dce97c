/*
 * Deferred action that switches on the kind set at construction. Kind 1 asks a HomeFragment's view
 * model to load its items for grid layout.
 */
package app.support;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.Collections;

/**
 * switching_field picks the target type: 0 expects an EmptyCursorFactory, 1 a HomeFragment, and
 * anything else nothing.
 */
public final class ViewRunnable implements Runnable {
    public final int switching_field;

    public final Object target;


    public ViewRunnable(Object obj, int kind) {
        this.switching_field = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((EmptyCursorFactory)this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                ((HomeFragment)this.target).viewModel.loadItems(MultiItemRecyclerView.LayoutMode.GRID);
                return;
            default:
                return;
        }
    }
}
