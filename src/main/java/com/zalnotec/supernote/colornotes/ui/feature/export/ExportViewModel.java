package com.zalnotec.supernote.colornotes.ui.feature.export;

import app.sync.TodoRepository;

import ji.common.ui.BaseViewModel;

/**
 * View model of the export screen.
 */
public class ExportViewModel extends BaseViewModel {

    public TodoRepository repository;

    public ExportViewModel(TodoRepository repository) {
        this.repository = repository;
    }
}
