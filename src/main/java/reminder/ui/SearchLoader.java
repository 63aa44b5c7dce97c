/*
 * Builds the SEARCH item list when its Single is subscribed and maps the outcome onto the view
 * model. An empty result sets EMPTY. A non-empty one sets SUCCESS, publishes the items and
 * advances the search page offset. An error sets ERROR with an empty list.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import ji.common.ui.StateNetworkView;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.usecase.BaseUseCase;

public final class SearchLoader extends BaseUseCase {
    public final ReminderViewModel viewModel;

    public SearchLoader(ReminderViewModel viewModel) {
        // Uses the base class's default options, whereas the other loaders here pass explicit
        // ones.
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Single<List<BaseNoteDelegate<?>>> buildObservable() {
        SearchLoadCallable task = new SearchLoadCallable(this);
        return new SingleFromCallable<>(task);
    }

    @Override
    public final void onSuccess(Object result) {
        List list = (List) result;
        // An empty result leaves itemsLiveData unchanged, so any items already shown stay.
        if (list.isEmpty()) {
            viewModel.networkState.setValue(StateNetworkView.NetworkState.EMPTY);
        } else {
            viewModel.networkState.setValue(StateNetworkView.NetworkState.SUCCESS);
            viewModel.itemsLiveData.setValue(list);
            // The offset advances only for non-empty results; with offset 0 after a new query, the
            // first non-empty result moves it forward.
            ReminderViewModel.incrementPageOffset(viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Items are emptied on error so stale results do not sit under the ERROR state.
        viewModel.networkState.setValue(StateNetworkView.NetworkState.ERROR);
        viewModel.itemsLiveData.setValue(new ArrayList<>());
    }

}
