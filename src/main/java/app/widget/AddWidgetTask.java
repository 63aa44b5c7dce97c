/*
 * Wraps the widget binding in a Single and reports the outcome through the view model's
 * saveResult, TRUE on success and FALSE on any error. SaveResultObserver reacts to that value by
 * refreshing the widget or showing a failure toast.
 */
package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import app.model.NoteBundle;

import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.Single;

import app.usecase.BaseUseCase;

public final class AddWidgetTask extends BaseUseCase {
    public final NoteBundle note;
    public final WidgetViewModel viewModel;

    public AddWidgetTask(WidgetViewModel widgetViewModel, NoteBundle noteBundle) {
        this.viewModel = widgetViewModel;
        this.note = noteBundle;
    }

    @Override
    public final Single<Boolean> buildTask() {
        NoteBundle noteBundle = this.note;
        // Nothing runs until the Single is subscribed; SingleFromCallable invokes the callable
        // only then.
        AddWidgetCallable addWidgetCallable = new AddWidgetCallable(this, noteBundle);
        return new SingleFromCallable<>(addWidgetCallable);
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.saveResult.setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        this.viewModel.saveResult.setValue(Boolean.TRUE);
    }
}
