/*
 * Loads the next page of the checklist widget screen when its list asks for more, by running a
 * ReloadWidgetsTask on the screen's view model with loading and error display turned off; reaching
 * the end of data does nothing.
 */
package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import app.listener.LoadMoreListener;

import app.usecase.BaseUseCase;

public final class CheckListCallback implements LoadMoreListener {
    public final WidgetAddCheckListActivity activity;

    public CheckListCallback(WidgetAddCheckListActivity widgetAddCheckListActivity) {
        this.activity = widgetAddCheckListActivity;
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
