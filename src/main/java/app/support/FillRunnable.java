package app.support;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.Arrays;

/**
 * switching_field picks the action and the type target must have: 0 expects a
 * TableInvalidationTracker, anything else a DorteTorFragment.
 */
public final class FillRunnable implements Runnable {
    public final int switching_field;

    public final Object target;


    public FillRunnable(Object obj, int kind) {
        this.switching_field = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Kind 0 served library code that is not part of this app.
                return;
            default:
                ((DorteTorFragment)this.target).viewModel.applyLayoutMode(MultiItemRecyclerView.LayoutMode.GRID);
                return;
        }
    }
}
