package com.zalnotec.supernote.colornotes.ui.feature.theme;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.sync.ThemeRepo;
import app.ui.delegate.BaseNoteDelegate;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * View model of the background picker: the listed backgrounds and the position of the saved one
 * (-1 when none matches).
 */
public class BackgroundViewModel extends BaseViewModel {

    public PreferenceStore preferences;

    public ThemeRepo themeRepo;

    /** (selected position, background rows), as BackgroundListSource loads them. */
    public final MutableLiveData<Pair<Integer, List<BaseNoteDelegate<?>>>> items = new MutableLiveData<>();

    public BackgroundViewModel(PreferenceStore preferences, ThemeRepo themeRepo) {
        this.preferences = preferences;
        this.themeRepo = themeRepo;
    }
}
