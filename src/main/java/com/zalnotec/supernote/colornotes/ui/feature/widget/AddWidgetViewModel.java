package com.zalnotec.supernote.colornotes.ui.feature.widget;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ui.delegate.WidgetPreviewAdapter;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * View model of the add-widget screen: the widget types with their previews.
 */
public class AddWidgetViewModel extends BaseViewModel {

    public PreferenceStore prefs;

    public MutableLiveData<List<WidgetPreviewAdapter>> widgetPreviews = new MutableLiveData<>();

    public AddWidgetViewModel(PreferenceStore prefs) {
        this.prefs = prefs;
    }
}
