/*
 * Loads the next page of the note content widget screen when its list asks for more, by running a
 * ReloadWidgetsTask on the screen's view model with loading and error display turned off; reaching
 * the end of data does nothing.
 */
package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import app.listener.LoadMoreListener;

import app.usecase.BaseUseCase;

public final class NoteContentCallback implements LoadMoreListener {
    public final WidgetAddNoteContentActivity activity;

    public NoteContentCallback(WidgetAddNoteContentActivity widgetAddNoteContentActivity) {
        this.activity = widgetAddNoteContentActivity;
    }

    @Override
    public final void onNoMoreData() {
    }

    @Override
    public final void onLoadMore() {
        WidgetViewModel widgetViewModel = this.activity.viewModel;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showLoading = false;
        options.showError = false;
        widgetViewModel.execute(new ReloadWidgetsTask(widgetViewModel, options));
    }
}
