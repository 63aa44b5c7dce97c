package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;
import h8.e_2;
import ji.common.ui.StateNetworkView;
import r7.p_2;

public final class SearchTask extends BaseUseCase {

    public final HomeViewModel viewModel;

    public SearchTask(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public p_2<List<BaseNoteDelegate<?>>> createLoader() {
        return new e_2<>(new SearchLoadTask(this));
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        // An empty result only sets EMPTY. itemsLiveData keeps its previous list and the page
        // offset does not advance.
        if (list.isEmpty()) {
            this.viewModel.stateLiveData.k(StateNetworkView.NetworkState.EMPTY);
            return;
        }
        this.viewModel.stateLiveData.k(StateNetworkView.NetworkState.SUCCESS);
        this.viewModel.itemsLiveData.k(list);
        // The offset grows only when a non-empty page has arrived.
        HomeViewModel.incrementPageOffset(viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
    }

    @Override
    public void onError(Throwable th) {
        // Errors both set ERROR and clear the list.
        this.viewModel.stateLiveData.k(StateNetworkView.NetworkState.ERROR);
        this.viewModel.itemsLiveData.k(new ArrayList<>());
    }
}
