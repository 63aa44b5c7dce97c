package com.zalnotec.supernote.colornotes.ui.feature.theme;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * View model of the theme picker: the listed themes and the position of the saved one (-1 when
 * none matches).
 */
public class ThemeViewModel extends BaseViewModel {

    public PreferenceStore preferences;

    /** (selected position, theme rows), as ThemeListSource loads them. */
    public final MutableLiveData<Pair<Integer, List<BaseNoteDelegate<?>>>> items = new MutableLiveData<>();

    public ThemeViewModel(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
