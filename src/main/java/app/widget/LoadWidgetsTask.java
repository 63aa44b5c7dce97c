package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import java.util.List;

import ji.common.ui.StateNetworkView;

import app.ui.delegate.BaseNoteDelegate;

import h8.e_2;

import r7.p_2;

import app.usecase.BaseUseCase;

public final class LoadWidgetsTask extends BaseUseCase {
    public final WidgetViewModel viewModel;

    public LoadWidgetsTask(WidgetViewModel widgetViewModel) {
        this.viewModel = widgetViewModel;
    }

    @Override
    public final p_2<List<BaseNoteDelegate<?>>> buildTask() {
        LoadWidgetsCallable loadWidgetsCallable = new LoadWidgetsCallable(this);
        return new e_2<>(loadWidgetsCallable);
    }

    @Override
    public final void onError(Throwable th) {
        // Any failure shows the error state.
        this.viewModel.state.k(StateNetworkView.NetworkState.ERROR);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // An empty result sets EMPTY and returns without posting notes or advancing the page.
        if (list.isEmpty()) {
            this.viewModel.state.k(StateNetworkView.NetworkState.EMPTY);
            return;
        }
        this.viewModel.state.k(StateNetworkView.NetworkState.SUCCESS);
        this.viewModel.notes.k(list);
        // The page advances only after a non-empty load.
        this.viewModel.page++;
    }
}
