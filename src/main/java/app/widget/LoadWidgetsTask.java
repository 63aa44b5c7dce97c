/*
 * Loads the widget picker's note list and reports it through the view model's state and notes
 * fields; later pages come from ReloadWidgetsTask, which the load-more callbacks start.
 */
package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import java.util.List;

import ji.common.ui.StateNetworkView;

import app.ui.delegate.BaseNoteDelegate;

import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.Single;

import app.usecase.BaseUseCase;

public final class LoadWidgetsTask extends BaseUseCase {
    public final WidgetViewModel viewModel;

    public LoadWidgetsTask(WidgetViewModel widgetViewModel) {
        this.viewModel = widgetViewModel;
    }

    @Override
    public final Single<List<BaseNoteDelegate<?>>> buildTask() {
        LoadWidgetsCallable loadWidgetsCallable = new LoadWidgetsCallable(this);
        return new SingleFromCallable<>(loadWidgetsCallable);
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.state.setValue(StateNetworkView.NetworkState.ERROR);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // An empty result only sets EMPTY: notes keeps its previous value and page is not
        // advanced.
        if (list.isEmpty()) {
            this.viewModel.state.setValue(StateNetworkView.NetworkState.EMPTY);
            return;
        }
        // State SUCCESS is set first, then the list, then page grows by one for each non-empty
        // delivery here.
        this.viewModel.state.setValue(StateNetworkView.NetworkState.SUCCESS);
        this.viewModel.notes.setValue(list);
        this.viewModel.page++;
    }
}
