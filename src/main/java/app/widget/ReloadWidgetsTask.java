/*
 * Fetches the next page for the widget pickers and posts it to the view model's moreNotes. Unlike
 * LoadWidgetsTask, it advances page on every success, even for an empty list, and turns an error
 * into an empty list instead of a state change.
 */
package app.widget;

import app.addnote.DataSaveCallable;

import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.Single;

import app.usecase.BaseUseCase;

import app.ui.delegate.BaseNoteDelegate;

public final class ReloadWidgetsTask extends BaseUseCase {
    public final WidgetViewModel viewModel;

    /**
     * The load-more callbacks pass options with loading and error display turned off.
     */
    public ReloadWidgetsTask(WidgetViewModel widgetViewModel, UseCaseOptions options) {
        super(options);
        this.viewModel = widgetViewModel;
    }

    @Override
    public final Single<List<BaseNoteDelegate<?>>> buildTask() {
        DataSaveCallable dataSaveCallable = new DataSaveCallable(this, 1);
        return new SingleFromCallable<>(dataSaveCallable);
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.moreNotes.setValue(new ArrayList());
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        this.viewModel.moreNotes.setValue(list);
        this.viewModel.page++;
    }
}
