/*
 * Use case that loads search results through SearchLoadTask and turns the outcome into the view
 * model's state and items live data. A non-empty result sets SUCCESS, publishes the list and
 * advances the SEARCH page offset. An error sets ERROR and publishes an empty list.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;
import io.reactivex.internal.operators.single.SingleFromCallable;
import ji.common.ui.StateNetworkView;
import io.reactivex.Single;

public final class SearchTask extends BaseUseCase {

    public final HomeViewModel viewModel;

    public SearchTask(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Single<List<BaseNoteDelegate<?>>> createLoader() {
        return new SingleFromCallable<>(new SearchLoadTask(this));
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        // An empty result returns early after setting EMPTY. itemsLiveData then keeps its previous
        // value and the SEARCH page offset does not move.
        if (list.isEmpty()) {
            this.viewModel.stateLiveData.setValue(StateNetworkView.NetworkState.EMPTY);
            return;
        }
        this.viewModel.stateLiveData.setValue(StateNetworkView.NetworkState.SUCCESS);
        this.viewModel.itemsLiveData.setValue(list);
        HomeViewModel.incrementPageOffset(viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
    }

    @Override
    public void onError(Throwable th) {
        this.viewModel.stateLiveData.setValue(StateNetworkView.NetworkState.ERROR);
        this.viewModel.itemsLiveData.setValue(new ArrayList<>());
    }
}
