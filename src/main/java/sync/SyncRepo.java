package sync;

import android.content.Context;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import prefs.PreferenceStore;

/**
 * Backup and restore of the notes through the drive client; one app-wide instance.
 */
public final class SyncRepo {

    public final Context context;

    public final SyncManager syncManager;

    public final TodoRepository localStore;

    public final DriveSyncClient drive;

    public final PreferenceStore prefs;

    public SyncRepo(Context context, SyncManager syncManager, TodoRepository localStore,
            DriveSyncClient drive, PreferenceStore prefs) {
        this.context = context;
        this.syncManager = syncManager;
        this.localStore = localStore;
        this.drive = drive;
        this.prefs = prefs;
    }
}
