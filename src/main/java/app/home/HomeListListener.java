/*
 * Forwards events from the home screen's multi-item recycler view to the fragment and its view
 * model. Loading changes switch the visibility of the bottom line, the menu button and the ad
 * container. Item count changes set the state view, a click opens the note of the clicked
 * delegate, and a layout mode change starts a new item load for that mode. Scroll and long-click
 * events do nothing.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.databinding.HomeBinding;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.usecase.BaseUseCase;
import app.platform.PlatformChecks;
import app.adapter.ItemAdapter;
import ji.common.ui.StateNetworkView;

public final class HomeListListener implements MultiItemRecyclerView.ItemListener {

    public final HomeFragment fragment;

    public HomeListListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // While loading, the bottom line shows and the menu hides. The ad container shows only
        // while loading and when PlatformChecks.isSupported() is false, so a load on an
        // unsupported platform shows line and ads but no menu.
        HomeFragment fragment = this.fragment;
        ((HomeBinding) fragment.binding).lineBottom.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) ((HomeBinding) this.fragment.binding).buttonMenu.getRoot()).setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ((HomeBinding) fragment.binding).includeAds.getRoot().setVisibility(isLoading && !PlatformChecks.isSupported() ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero items gives EMPTY and any positive count gives SUCCESS.
     */
    @Override
    public void onItemCountChanged(int itemCount) {
        ((HomeBinding) fragment.binding).stateNetworkView.setState(itemCount > 0 ? StateNetworkView.NetworkState.SUCCESS : StateNetworkView.NetworkState.EMPTY);
    }

    @Override
    public void onItemClick(ItemAdapter<?> mAdapter, View itemView, int position) {
        // The cast expects every adapter item to be a BaseNoteDelegate, and any other item throws
        // ClassCastException. Only list and grid delegates open a note.
        BaseNoteDelegate baseDelegate = (BaseNoteDelegate) mAdapter.getItem(position);
        if (baseDelegate instanceof HomeListDelegate) {
            HomeFragment.openNote(fragment, ((HomeListDelegate) baseDelegate).note);
            return;
        }
        if (baseDelegate instanceof HomeGridDelegate) {
            HomeFragment.openNote(fragment, ((HomeGridDelegate) baseDelegate).note);
        }
    }

    @Override
    public void onModeChanged(MultiItemRecyclerView.LayoutMode layoutMode) {
        HomeViewModel viewModel = fragment.viewModel;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        // The load runs with loading and error display turned off, and its result reaches
        // allItemsLiveData through ItemsLoadTask.
        options.showLoading = false;
        options.showError = false;
        viewModel.execute(new ItemsLoadTask(viewModel, options, layoutMode));
    }

    @Override
    public void onItemLongClick() {

    }
}
