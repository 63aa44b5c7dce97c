package com.zalnotec.supernote.colornotes.ui.feature.widget;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * View model of the add-widget screen.
 */
public class AddWidgetViewModel extends BaseViewModel {

    public PreferenceStore prefs;

    public AddWidgetViewModel(PreferenceStore prefs) {
        this.prefs = prefs;
    }
}
