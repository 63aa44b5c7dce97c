/*
 * Routes recycler events from the DorteTor screen. A click on a list or grid row opens its note
 * through DorteTorFragment.openNote. Item count and loading changes update the binding's state
 * view and header action. A layout mode change reloads the items with LoadItemsTask. Scroll and
 * long-click events do nothing.
 */
package app.dortetor;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.model.NoteBundle;
import app.adapter.ItemAdapter;
import app.ui.binding.DorteTorBinding;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.usecase.BaseUseCase;

import ji.common.ui.StateNetworkView.NetworkState;

public final class DorteTorItemListener implements MultiItemRecyclerView.ItemListener {
    public final DorteTorFragment fragment;

    public DorteTorItemListener(DorteTorFragment dorteTorFragment) {
        fragment = dorteTorFragment;
    }

    @Override
    public final void onItemClick(ItemAdapter<?> itemAdapter, View view, int position) {
        NoteBundle note;
        // Every item is cast to BaseNoteDelegate, so any other item type throws here; note
        // delegates other than list and grid rows are ignored.
        BaseNoteDelegate<?> item = (BaseNoteDelegate<?>) itemAdapter.getItem(position);
        if (item instanceof HomeListDelegate) {
            note = ((HomeListDelegate) item).note;
            DorteTorFragment.openNote(fragment, note);
        } else if (item instanceof HomeGridDelegate) {
            note = ((HomeGridDelegate) item).note;
            DorteTorFragment.openNote(fragment, note);
        }
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public final void onItemLongClick() {
    }

    /**
     * Zero items shows the EMPTY state, and any positive count shows SUCCESS.
     */
    @Override
    public final void onItemCountChanged(int numItems) {
        ((DorteTorBinding) fragment.binding).stateView.setState(numItems > 0 ? NetworkState.SUCCESS : NetworkState.EMPTY);
    }

    /**
     * The header action is hidden while loading and shown again once loading ends.
     */
    @Override
    public final void onLoadingChanged(boolean visible) {
        ((DorteTorBinding) fragment.binding).headerLayout.actionView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onModeChanged(MultiItemRecyclerView.LayoutMode sortMode) {
        DorteTorViewModel viewModel = fragment.viewModel;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        // Mode changes reload quietly, with no progress indicator and no retry.
        options.showProgress = false;
        options.retry = false;
        viewModel.execute(new LoadItemsTask(viewModel, options, sortMode));
    }
}
