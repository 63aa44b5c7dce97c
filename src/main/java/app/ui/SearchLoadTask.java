package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.reactive.AsyncSource;
import app.reactive.operators.CallableSource;
import app.ui.delegate.BaseNoteDelegate;
import app.usecase.UseCase;
import ji.common.ui.StateNetworkView;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a search load and reports the outcome through searchState and searchItems.
 */
public final class SearchLoadTask extends UseCase {

    public final ArchiveViewModel viewModel;

    public SearchLoadTask(ArchiveViewModel model) {
        this.viewModel = model;
    }

    @Override public final AsyncSource<List<BaseNoteDelegate<?>>> createSource() {
        return new CallableSource<>(new SearchSourceCallable(this));
    }

    @Override public final void onSuccess(Object result) {
        List delegates = (List) result;
        // An empty result only sets EMPTY. searchItems keeps its previous value, and onItemsLoaded
        // is not called.
        if (delegates.isEmpty()) {
            this.viewModel.searchState.k(StateNetworkView.NetworkState.EMPTY);
        } else {
            this.viewModel.searchState.k(StateNetworkView.NetworkState.SUCCESS);
            this.viewModel.searchItems.k(delegates);
            ArchiveViewModel.onItemsLoaded(this.viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
        }
    }

    /**
     * An error sets ERROR and clears the search results.
     */
    @Override public final void onError(Throwable e) {
        this.viewModel.searchState.k(StateNetworkView.NetworkState.ERROR);
        this.viewModel.searchItems.k(new ArrayList<>());
    }
}
