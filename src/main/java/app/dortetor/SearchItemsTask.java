/*
 * Search use case: it loads items in SEARCH mode through SearchItemsCallable and reports through
 * model.searchState and model.searchResults.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;

import java.util.ArrayList;
import java.util.List;

import ji.common.ui.StateNetworkView.NetworkState;

public final class SearchItemsTask extends BaseUseCase {
    public final DorteTorViewModel model;

    public SearchItemsTask(DorteTorViewModel viewModel) {
        this.model = viewModel;
    }

    @Override
    public final void onError(Throwable th) {
        // On failure the state becomes ERROR and the results are replaced by an empty list.
        model.searchState.setValue(NetworkState.ERROR);
        model.searchResults.setValue(new ArrayList<>());
    }

    @Override
    public final void onSuccess(Object obj) {
        List<BaseNoteDelegate<?>> items = (List<BaseNoteDelegate<?>>) obj;
        // An empty result only sets EMPTY: searchResults keeps its previous value, and
        // onItemsLoaded is not called.
        if (items.isEmpty()) {
            model.searchState.setValue(NetworkState.EMPTY);
            return;
        }
        model.searchState.setValue(NetworkState.SUCCESS);
        model.searchResults.setValue(items);
        // Called only for a non-empty result, after the results are published.
        DorteTorViewModel.onItemsLoaded(model, MultiItemRecyclerView.LayoutMode.SEARCH);
    }

    @Override
    public final io.reactivex.Single<List<BaseNoteDelegate<?>>> buildObservable() {
        return new io.reactivex.internal.operators.single.SingleFromCallable(new SearchItemsCallable(this));
    }
}
