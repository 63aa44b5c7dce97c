package sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.api.services.drive.model.File;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.callbacks.ActionDispatcher;
import app.data.DataSnapshot;
import app.dortetor.DorteTorCallback;
import app.model.ItemLink;
import app.model.ItemType;
import app.model.NoteBundle;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.ui.callbacks.CallbackDispatcher;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import prefs.PreferenceStore;

/**
 * Backup and restore of the notes through the drive client; one app-wide instance.
 */
public final class SyncRepo {

    /** Told once, on the main thread, when a sync has ended. */
    public interface Callback {
        /** success: the notes are on the drive and the local changes are merged. */
        void onSyncFinished(boolean success);
    }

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

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readString(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Whether notes were changed here since the last sync. */
    public boolean hasLocalChanges() {
        return prefs.getInt(0, "PREF_COUNT_SYNC") > 0;
    }

    /** Whether the note was deleted here since the last sync (a TODO link of its create time). */
    public boolean isDeletedHere(DataSnapshot localSnapshot, NoteBundle bundle) {
        for (ItemLink link : localSnapshot.getLinks()) {
            if (link.getType() == ItemType.TODO && link.getHasCode() == bundle.getContent().getCreateTime()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Syncs off the main thread: merges the drive's notes into the local ones and uploads the
     * result (ActionDispatcher). The callback gets true once the drive holds the notes; on an
     * error it gets false (CallbackDispatcher).
     */
    public Disposable sync(Callback callback) {
        return Completable.fromAction(this::syncNow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onSyncFinished(true), new CallbackDispatcher(callback, 0));
    }

    /** Whether the drive still holds the folder (the user may have removed it there). */
    private boolean folderExists(String folderId) throws IOException {
        try {
            drive.service.files().get(folderId).execute();
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * One sync on the calling thread. Afterwards the drive's config time is kept as the last sync
     * time, the count of local changes goes back to 0 and the count broadcast is sent.
     *
     * @throws IOException if the drive cannot be reached or holds no config after the sync
     */
    public void syncNow() throws Exception {
        if (TextUtils.isEmpty(prefs.getString("PREF_FOLDER_ID")) || !folderExists(prefs.getString("PREF_FOLDER_ID"))) {
            // The app's folder was never made or was removed from the drive: find or make it anew.
            prefs.putString("PREF_FOLDER_ID", "");
            new DorteTorCallback(drive).run();
        }
        new ActionDispatcher(this).run();
        File configFile = drive.findFile("configSync.json", prefs.getString("PREF_FOLDER_ID"));
        if (configFile == null) {
            throw new IOException("The drive holds no configSync.json");
        }
        ConfigSnapshot config = new Gson().fromJson(readString(
                drive.service.files().get(configFile.getId()).executeMediaAsInputStream()), ConfigSnapshot.class);
        prefs.putString("PREF_LAST_SYNC", String.valueOf(config.getTimestamp()));
        prefs.putInt(0, "PREF_COUNT_SYNC");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_UPDATE_COUNT_SYNC"));
    }
}
