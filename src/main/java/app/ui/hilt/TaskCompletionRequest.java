/*
 * Use case that saves a task's done state off the click path, with the work delegated to
 * TaskCompletionTask. Success and failure are both ignored, because the calendar row has already
 * been toggled by ClickHandler.
 */
package app.ui.hilt;

import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel;

import io.reactivex.Single;

import app.usecase.BaseUseCase;

public final class TaskCompletionRequest extends BaseUseCase {

    public final CalendarViewModel viewModel;
    public final long taskId;
    public final boolean complete;

    public TaskCompletionRequest(CalendarViewModel viewModel, UseCaseOptions options, long taskId, boolean complete) {
        super(options);
        this.viewModel = viewModel;
        this.taskId = taskId;
        this.complete = complete;
    }

    @Override
    public final Single<Boolean> buildSource() {
        // The callable gets this request so it can reach the view model's sync manager.
        return Single.fromCallable(new TaskCompletionTask(this, taskId, complete));
    }

    /**
     * Failures are dropped, so a failed write is not reported and the row stays toggled.
     */
    @Override
    public final void onError(Throwable e) {
        //do nothing
    }

    @Override
    public final void onSuccess(Object aBoolean) {
        //do nothing
    }
}
