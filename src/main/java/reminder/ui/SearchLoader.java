package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import ji.common.ui.StateNetworkView;
import rx.Source;
import rxops.CallableSource;
import usecase.BaseUseCase;

public final class SearchLoader extends BaseUseCase {
    public final ReminderViewModel viewModel;

    public SearchLoader(ReminderViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Source<List<BaseNoteDelegate<?>>> buildObservable() {
        SearchLoadCallable task = new SearchLoadCallable(this);
        return new CallableSource<>(task);
    }

    @Override
    public final void onSuccess(Object result) {
        List list = (List) result;
        if (list.isEmpty()) {
            viewModel.networkState.k(StateNetworkView.NetworkState.EMPTY);
        } else {
            viewModel.networkState.k(StateNetworkView.NetworkState.SUCCESS);
            viewModel.itemsLiveData.k(list);
            ReminderViewModel.incrementPageOffset(viewModel, MultiItemRecyclerView.LayoutMode.SEARCH);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        viewModel.networkState.k(StateNetworkView.NetworkState.ERROR);
        viewModel.itemsLiveData.k(new ArrayList<>());
    }

}
