package com.zalnotec.supernote.colornotes.ui.feature.calendar;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import ji.common.ui.BaseViewModel;

/**
 * View model of the reminder calendar.
 */
public class CalendarViewModel extends BaseViewModel {

    public SyncManager syncManager;

    public TodoRepository todoRepository;

    public CalendarViewModel(SyncManager syncManager, TodoRepository todoRepository) {
        this.syncManager = syncManager;
        this.todoRepository = todoRepository;
    }
}
