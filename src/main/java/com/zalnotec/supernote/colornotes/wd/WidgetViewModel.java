package com.zalnotec.supernote.colornotes.wd;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import ji.common.ui.BaseViewModel;

/**
 * View model of the widget screens.
 */
public class WidgetViewModel extends BaseViewModel {

    public SyncManager syncManager;

    public TodoRepository noteRepository;

    public WidgetViewModel(SyncManager syncManager, TodoRepository noteRepository) {
        this.syncManager = syncManager;
        this.noteRepository = noteRepository;
    }
}
