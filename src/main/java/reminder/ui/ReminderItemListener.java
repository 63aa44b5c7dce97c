/*
 * Connects the reminder list widget's events to the fragment. Item counts set the status view,
 * loading toggles the empty view, and a click on a list or grid note opens it through the
 * fragment. A layout-mode change reloads the items through a ReminderLoader with no loading or
 * error UI.
 */
package reminder.ui;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.adapter.ItemAdapter;
import binding.FragmentReminderBinding;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import ji.common.ui.StateNetworkView;
import app.model.NoteBundle;
import app.usecase.BaseUseCase;

public final class ReminderItemListener implements MultiItemRecyclerView.ItemListener {
    public final ReminderFragment fragment;

    public ReminderItemListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    /**
     * A count of zero or less shows the EMPTY state; any positive count shows SUCCESS.
     */
    @Override
    public final void onItemCountChanged(int i) {
        ((FragmentReminderBinding) this.fragment.binding).statusView
                .setState(i > 0 ? StateNetworkView.NetworkState.SUCCESS : StateNetworkView.NetworkState.EMPTY);
    }

    /**
     * The empty container is VISIBLE (0) while not loading and GONE (8) while loading, whatever
     * the item count.
     */
    @Override
    public final void onLoadingChanged(boolean z) {
        ((FragmentReminderBinding) this.fragment.binding).emptyView.container.setVisibility(!z ? 0 : 8);
    }

    @Override
    public final void onItemClick(ItemAdapter<?> itemAdapter, View view, int i) {
        ReminderFragment reminderFragment;
        NoteBundle note;
        // Each adapter item is cast to BaseNoteDelegate, so an item of another type would throw
        // here.
        BaseNoteDelegate baseNoteDelegate = (BaseNoteDelegate) itemAdapter.getItem(i);
        if (baseNoteDelegate instanceof HomeListDelegate) {
            reminderFragment = this.fragment;
            note = ((HomeListDelegate) baseNoteDelegate).note;
        } else if (!(baseNoteDelegate instanceof HomeGridDelegate)) {
            return;
        } else {
            reminderFragment = this.fragment;
            note = ((HomeGridDelegate) baseNoteDelegate).note;
        }
        // The fragment and note chosen by the branches above are passed together.
        ReminderFragment.observeItems(reminderFragment, note);
    }

    @Override
    public final void onModeChanged(MultiItemRecyclerView.LayoutMode layoutMode) {
        ReminderViewModel reminderViewModel = this.fragment.viewModel;
        // Both flags are cleared so this reload shows no loading or error UI of its own.
        // ReminderLoader's callbacks still publish the list, or an empty one on error.
        // GridLayoutRunnable and LinearLayoutRunnable go through loadItems instead.
        BaseUseCase.UseCaseOptions useCaseOptions = new BaseUseCase.UseCaseOptions();
        useCaseOptions.showLoading = false;
        useCaseOptions.showError = false;
        reminderViewModel.execute(new ReminderLoader(reminderViewModel, useCaseOptions, layoutMode));
    }

    /**
     * Long presses and scroll events are not handled here.
     */
    @Override
    public final void onItemLongClick() {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public final void onScrollStart() {
    }
}
