package com.zalnotec.supernote.colornotes.ui.feature.export;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

import app.base.LiveEvent;
import app.model.DateFilter;
import app.model.SortOption;
import app.sync.TodoRepository;
import app.types.SortOrder;

import ji.common.ui.BaseViewModel;

/**
 * View model of the export screen.
 */
public class ExportViewModel extends BaseViewModel {

    public TodoRepository repository;

    /** The order of the exported notes; newest first until the user picks another. */
    public final MutableLiveData<SortOption> sortOption =
            new MutableLiveData<>(new SortOption(SortOrder.NEWEST, false));

    /** Which notes are exported, by the time they were last edited. */
    public final MutableLiveData<DateFilter> dateFilter = new MutableLiveData<>(DateFilter.ALL_TIME);

    /** First and last day of the CUSTOM range (whole days): a week ago to today at first. */
    public final MutableLiveData<Calendar> startDate = new MutableLiveData<>(daysAgo(7));
    public final MutableLiveData<Calendar> endDate = new MutableLiveData<>(daysAgo(0));

    /** True while a PDF export of all notes runs. */
    public final MutableLiveData<Boolean> isExporting = new MutableLiveData<>(Boolean.FALSE);

    /** The uri of a file just exported (one event per export). */
    public final LiveEvent<Uri> uriLiveData = new LiveEvent<>();
    /** The same as {@link #uriLiveData}. */
    public final LiveEvent<Uri> exportedUri = uriLiveData;

    /** A string resource id to show the user (one event per message). */
    public final LiveEvent<Integer> messageLiveData = new LiveEvent<>();
    /** The same as {@link #messageLiveData}. */
    public final LiveEvent<Integer> messageId = messageLiveData;

    public ExportViewModel(TodoRepository repository) {
        this.repository = repository;
    }

    private static Calendar daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar;
    }

    /** No note matches the chosen range, so nothing was exported. */
    public static final class ExportEmptyException extends Exception {
        public ExportEmptyException() {
            super("No notes to export");
        }
    }
}
