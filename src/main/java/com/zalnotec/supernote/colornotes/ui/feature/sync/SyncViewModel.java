package com.zalnotec.supernote.colornotes.ui.feature.sync;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

import sync.DriveSyncClient;
import sync.SyncRepo;

import androidx.lifecycle.MutableLiveData;

import ji.common.ui.StateNetworkView.NetworkState;

/**
 * Holds the preference store, SyncRepo and DriveSyncClient passed to the constructor, and adds no
 * logic.
 */
public class SyncViewModel extends BaseViewModel {
    public PreferenceStore prefs;
    public DriveSyncClient backupManager;
    public SyncRepo syncRepository;
    /** The same client as backupManager, under the name the sign-in result uses. */
    public DriveSyncClient driveBackup;
    /** Whether the drive is being connected (LOADING) or ready (SUCCESS) after a sign-in. */
    public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();

    public SyncViewModel(PreferenceStore p_preferenceStore, SyncRepo p_syncRepository, DriveSyncClient p_backupManager) {
        prefs = p_preferenceStore;
        syncRepository = p_syncRepository;
        backupManager = p_backupManager;
        driveBackup = p_backupManager;
    }
}
