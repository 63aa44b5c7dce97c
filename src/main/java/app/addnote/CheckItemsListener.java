/*
 * Pushes the filtered adapter items to the add screen's undo history when the check list changes;
 * the drag callbacks do nothing.
 */
package app.addnote;

import app.adapter.ItemAdapter;
import app.listener.ListChangeListener;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

public final class CheckItemsListener implements ListChangeListener {
    public final AddActivity activity;

    public CheckItemsListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void onListChanged(ItemAdapter itemAdapter, int i) {
        // Only change type 0 counts, and only while editing with more than one data row; e.g. a
        // list holding a single row pushes nothing.
        if (i == 0 && this.activity.viewModel.isEditing && itemAdapter.getDataCount() > 1) {
            this.activity.textWatcher.pushState(AddViewModel.filterTags(itemAdapter.items));
        }
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragEnd() {
    }
}
