package com.zalnotec.supernote.colornotes.ui;

import app.sync.TodoRepository;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * Holds the two dependencies given to the constructor and has no logic of its own.
 */
public class MainViewModel extends BaseViewModel {

    public TodoRepository repository;

    public PreferenceStore adHelper;

    public MainViewModel(TodoRepository repository, PreferenceStore adHelper) {
        this.repository = repository;
        this.adHelper = adHelper;
    }
}
