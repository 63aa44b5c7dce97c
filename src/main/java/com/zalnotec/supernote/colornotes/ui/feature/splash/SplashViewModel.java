/*
 * Holds splash state: the navigation LiveData that SplashFragment observes, the PreferenceStore
 * given to the constructor, and two flags that start false.
 */
package com.zalnotec.supernote.colornotes.ui.feature.splash;

import androidx.lifecycle.MutableLiveData;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

public class SplashViewModel extends BaseViewModel {


    public boolean isInstallChecked = false;
    public MutableLiveData<Boolean> navigateLiveData = new MutableLiveData<>();
    public PreferenceStore prefs;
    public boolean isReady;

    public SplashViewModel(PreferenceStore p_preferenceStore) {
        prefs = p_preferenceStore;
    }
}
