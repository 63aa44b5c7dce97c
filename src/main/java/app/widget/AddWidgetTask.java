package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import app.model.NoteBundle;

import h8.e_2;

import r7.p_2;

import app.usecase.BaseUseCase;

/**
 * Binds a note to the widget. saveResult is TRUE on success and FALSE on error.
 */
public final class AddWidgetTask extends BaseUseCase {
    public final NoteBundle note;
    public final WidgetViewModel viewModel;

    public AddWidgetTask(WidgetViewModel widgetViewModel, NoteBundle noteBundle) {
        this.viewModel = widgetViewModel;
        this.note = noteBundle;
    }

    @Override
    public final p_2<Boolean> buildTask() {
        NoteBundle noteBundle = this.note;
        AddWidgetCallable addWidgetCallable = new AddWidgetCallable(this, noteBundle);
        return new e_2<>(addWidgetCallable);
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.saveResult.k(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        // The callable's value is ignored; TRUE is always posted.
        this.viewModel.saveResult.k(Boolean.TRUE);
    }
}
