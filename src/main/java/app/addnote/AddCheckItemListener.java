/*
 * Handles checklist events on the add screen. A click on the add-row appends an empty check item,
 * and a check change pushes the filtered adapter items to the text watcher's history. An item edit
 * starts a SaveTodoTask through the view model with loading and error display turned off.
 */
package app.addnote;

import android.view.View;

import app.adapter.ItemAdapter;
import app.checklist.CheckListListener;
import app.databinding.ActivityAddBinding;
import app.model.CheckItem;
import app.ui.delegate.AddCheckItemAdapter;
import app.ui.delegate.CheckListItemAdapter;
import app.usecase.BaseUseCase;
import app.util.MiscUtils;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

public final class AddCheckItemListener implements CheckListListener {
    public final AddActivity activity;

    public AddCheckItemListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void onItemClick(ItemAdapter itemAdapter, View view, int i) {
        // Only the add-row delegate reacts; a click on an ordinary check row does nothing here.
        if (this.activity.adapter.getItem(i) instanceof AddCheckItemAdapter) {
            // The history entries are cleared and refreshed, then the current list is pushed
            // before the new row is added, so the pushed state holds the list without the empty
            // row.
            this.activity.textWatcher.history.entries.clear();
            this.activity.textWatcher.history.update();
            this.activity.textWatcher.pushState(AddViewModel.filterTags(this.activity.adapter.items));
            ItemAdapter adapter = this.activity.adapter;
            // The new row goes at index getDataCount(), after the existing data rows; e.g. with 3
            // items it is inserted at index 3.
            int dataCount = adapter.getDataCount();
            adapter.addItems(dataCount, MiscUtils.singletonListOf(new CheckListItemAdapter(new CheckItem(), this.activity.viewModel.isEditing)));
            ((ActivityAddBinding) this.activity.binding).recyclerCheckItems.post(new FocusLastItemRunnable(this.activity, 0));
            this.activity.viewModel.deleteEvent.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onCheckItemsChanged() {
        // Check changes are recorded only while editing; in view mode nothing is pushed.
        if (this.activity.viewModel.isEditing) {
            this.activity.textWatcher.pushState(AddViewModel.filterTags(this.activity.adapter.items));
        }
    }

    @Override
    public final void onCheckItemEdited(CheckItem checkItem) {
        AddViewModel viewModel = this.activity.viewModel;
        List items = this.activity.adapter.items;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showLoading = false;
        options.showError = false;
        viewModel.execute(new SaveTodoTask(viewModel, options, items, checkItem));
    }
}
