/*
 * Runs an archive search load as a use case, reusing the view model's loader in SEARCH mode. It
 * reports the outcome through the view model's search state and search items.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;
import ji.common.ui.StateNetworkView;

import java.util.ArrayList;
import java.util.List;

public final class SearchLoadTask extends BaseUseCase {

    public final ArchiveViewModel viewModel;

    public SearchLoadTask(ArchiveViewModel model) {
        this.viewModel = model;
    }

    @Override public final Single<List<BaseNoteDelegate<?>>> createSource() {
        return new SingleFromCallable<>(new SearchSourceCallable(this));
    }

    @Override public final void onSuccess(Object result) {
        List delegates = (List) result;
        // An empty result only sets EMPTY; searchItems keeps its previous value and onItemsLoaded
        // is not called.
        if (delegates.isEmpty()) {
            this.viewModel.searchState.setValue(StateNetworkView.NetworkState.EMPTY);
        } else {
            this.viewModel.searchState.setValue(StateNetworkView.NetworkState.SUCCESS);
            this.viewModel.searchItems.setValue(delegates);
            // onItemsLoaded runs only for a non-empty result, and always with SEARCH mode.
            ArchiveViewModel.onItemsLoaded(this.viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
        }
    }

    @Override public final void onError(Throwable e) {
        // Errors set the ERROR state and clear the search items.
        this.viewModel.searchState.setValue(StateNetworkView.NetworkState.ERROR);
        this.viewModel.searchItems.setValue(new ArrayList<>());
    }
}
