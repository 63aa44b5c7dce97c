package com.zalnotec.supernote.colornotes.ui.feature.theme;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * View model of the theme picker.
 */
public class ThemeViewModel extends BaseViewModel {

    public PreferenceStore preferences;

    public ThemeViewModel(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
