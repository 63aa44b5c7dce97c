package com.zalnotec.supernote.colornotes.ui.feature.splash;

import androidx.lifecycle.r_2;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

/**
 * Holds the splash preference store and the navigation signal observed by SplashFragment.
 */
public class SplashViewModel extends BaseViewModel {


    public boolean isInstallChecked = false;
    public r_2<Boolean> navigateLiveData = new r_2<>();
    public PreferenceStore prefs;
    public boolean isReady;

    public SplashViewModel(PreferenceStore p_preferenceStore) {
        prefs = p_preferenceStore;
    }
}
