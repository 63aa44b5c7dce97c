package com.zalnotec.supernote.colornotes.ui.feature.sync;

import ji.common.ui.BaseViewModel;

import prefs.PreferenceStore;

import backup.DriveSyncClient;
import backup.SyncRepo;

/**
 * Holds the preference store, SyncRepo and DriveSyncClient passed to the constructor, and adds no
 * logic.
 */
public class SyncViewModel extends BaseViewModel {
    public PreferenceStore prefs;
    public DriveSyncClient backupManager;
    public SyncRepo syncRepository;

    public SyncViewModel(PreferenceStore p_preferenceStore, SyncRepo p_syncRepository, DriveSyncClient p_backupManager) {
        prefs = p_preferenceStore;
        syncRepository = p_syncRepository;
        backupManager = p_backupManager;
    }
}
