package com.zalnotec.supernote.colornotes.ui.feature.calendar;

import com.haibin.calendarview.Calendar;

import java.util.List;
import java.util.Map;

import app.base.LiveEvent;
import app.model.SortOption;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.types.SortOrder;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.hilt.CalendarLoadRequest;
import app.ui.hilt.CalendarSchemeLoader;
import app.usecase.BaseUseCase;
import io.reactivex.Single;

import ji.common.ui.BaseViewModel;

/**
 * View model of the reminder calendar: the marked days of a time range (schemes, by the day's
 * key) and the rows of the selected day (schemeItems).
 */
public class CalendarViewModel extends BaseViewModel {

    public SyncManager syncManager;

    public TodoRepository todoRepository;

    /** The order of the notes within a day: the newest change first. */
    public SortOption sortOption = new SortOption(SortOrder.NEWEST, false);

    public final LiveEvent<Map<String, Calendar>> schemes = new LiveEvent<>();

    public final LiveEvent<List<BaseNoteDelegate<?>>> schemeItems = new LiveEvent<>();

    public CalendarViewModel(SyncManager syncManager, TodoRepository todoRepository) {
        this.syncManager = syncManager;
        this.todoRepository = todoRepository;
    }

    /** Marks the days of [startTime, endTime] that have notes; both ends are included. */
    public final void loadSchemes(long startTime, long endTime) {
        execute(new LoadSchemesUseCase(startTime, endTime));
    }

    /** Lists the notes of one day of the calendar view. */
    public final void loadDay(Calendar day) {
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showLoading = false;
        options.showError = false;
        execute(new CalendarLoadRequest(this, options, day));
    }

    /** Loads the notes of a time range and groups them by day, in CalendarSchemeLoader. */
    public final class LoadSchemesUseCase extends BaseUseCase<Map<String, Calendar>> {
        public final CalendarViewModel outer = CalendarViewModel.this;
        public final long startTime;
        public final long endTime;

        public LoadSchemesUseCase(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Single<Map<String, Calendar>> buildSource() {
            return Single.fromCallable(new CalendarSchemeLoader(this, startTime, endTime));
        }

        @Override
        public void onSuccess(Map<String, Calendar> result) {
            schemes.setValue(result);
        }
    }
}
