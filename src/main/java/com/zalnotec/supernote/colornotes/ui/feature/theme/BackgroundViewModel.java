package com.zalnotec.supernote.colornotes.ui.feature.theme;

import app.sync.ThemeRepo;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * View model of the background picker.
 */
public class BackgroundViewModel extends BaseViewModel {

    public PreferenceStore preferences;

    public ThemeRepo themeRepo;

    public BackgroundViewModel(PreferenceStore preferences, ThemeRepo themeRepo) {
        this.preferences = preferences;
        this.themeRepo = themeRepo;
    }
}
