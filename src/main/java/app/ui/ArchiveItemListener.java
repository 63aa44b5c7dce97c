/*
 * Reacts to events from the archive recycler view. Clicks open the tapped note, and item count
 * changes switch the state view between content and empty. Loading changes show or hide the
 * loading layout, and layout mode changes start a fresh archive load for the new mode. Scroll and
 * long-click events are ignored.
 */
package app.ui;

import android.view.View;

import app.adapter.ItemAdapter;
import app.databinding.FragmentArchiveBinding;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

public final class ArchiveItemListener implements MultiItemRecyclerView.ItemListener {

    public final ArchiveFragment fragment;

    public ArchiveItemListener(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    /*@formatter:off*/
    @Override public final void onItemClick(ItemAdapter<?> adapter, View anchor, int position) {
        // Items that are neither list nor grid delegates are ignored; the cast assumes every item
        // is a BaseNoteDelegate.
        BaseNoteDelegate<?> delegate = (BaseNoteDelegate<?>) adapter.getItem(position);
        if (delegate instanceof HomeListDelegate) {
            ArchiveFragment.openNote(this.fragment, ((HomeListDelegate) delegate).note);
        } else if (delegate instanceof HomeGridDelegate) {
            ArchiveFragment.openNote(this.fragment, ((HomeGridDelegate) delegate).note);
        }
    }
    @Override public final void onItemCountChanged(int count) {
        ArchiveFragment a = this.fragment;
        StateNetworkView s = ((FragmentArchiveBinding) a.binding).stateView;
        // Any count above 0 shows content, while 0 shows the empty state.
        s.setState(count > 0 ? StateNetworkView.NetworkState.SUCCESS : StateNetworkView.NetworkState.EMPTY);
    }
    @Override public final void onScrollEnd() {
    }
    @Override public final void onLoadingChanged(boolean hidden) {
        // When hidden is true the loading layout is set to GONE, so it takes no space instead of
        // only becoming invisible.
        ArchiveFragment a = this.fragment; ((FragmentArchiveBinding) a.binding).loadingLayout.root.setVisibility(hidden ? View.GONE: View.VISIBLE);
    }
    @Override public final void onModeChanged(MultiItemRecyclerView.LayoutMode layoutMode) {
        ArchiveViewModel vm = this.fragment.viewModel;
        // The reload triggered by a mode switch runs with showLoading and showError off, and
        // ArchiveLoadTask publishes the result for that mode.
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showLoading = false;
        options.showError = false;
        vm.execute(new ArchiveLoadTask(vm, options, layoutMode));
    }
    @Override public final void onScrollStart() {
    }
    @Override public final void onItemLongClick() {
    }
}
