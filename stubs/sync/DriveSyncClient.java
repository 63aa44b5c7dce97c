// Stand-in for the Google Drive client (Google sign-in and the Drive service cannot be had here).
// The drive is a folder in the app's files directory, served by LocalDrive.
package sync;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import app.dortetor.DorteTorCallback;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import prefs.PreferenceStore;

/**
 * The app's drive client; one app-wide instance, initialized once when it is built. Every drive
 * call needs a signed-in account.
 */
public final class DriveSyncClient {

    /** Told on the main thread when a connect has ended. */
    public interface Listener {
        void onDriveReady();

        void onDriveError(Throwable error);
    }

    public final Context context;

    public final PreferenceStore preferences;

    /** The folder standing in for the drive; set by initialize. */
    public java.io.File root;

    /** The drive service; set by initialize. */
    public LocalDrive service;

    /** True once connect has found or made the app's folders. */
    public volatile boolean isReady;

    public Listener listener;

    public DriveSyncClient(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Sets up the drive folder. */
    public void initialize() {
        root = new java.io.File(context.getFilesDir(), "drive");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("Cannot create " + root);
        }
        service = new LocalDrive(root);
    }

    /**
     * Finds or creates the app's folders off the main thread (DorteTorCallback); then isReady is
     * set and the listener told, on the main thread.
     */
    public void connect() {
        Completable.fromAction(new DorteTorCallback(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnected, this::onConnectFailed);
    }

    private void onConnected() {
        isReady = true;
        if (listener != null) {
            listener.onDriveReady();
        }
    }

    private void onConnectFailed(Throwable error) {
        isReady = false;
        if (listener != null) {
            listener.onDriveError(error);
        }
    }

    /** Forgets the account's folders and sync state, after a sign-out. */
    public void disconnect() {
        isReady = false;
        preferences.putString("PREF_FOLDER_ID", "");
        preferences.putString("PREF_SUB_FOLDER_ID", "");
        preferences.putString("PREF_LAST_SYNC", "0");
    }

    private void requireAccount() throws IOException {
        if (GoogleSignIn.getLastSignedInAccount(context) == null) {
            throw new IOException("No signed-in account");
        }
    }

    private File first(LocalDrive.Query query) throws IOException {
        requireAccount();
        List<File> files = query.execute();
        return files.isEmpty() ? null : files.get(0);
    }

    /** The folder of that name in the parent folder (null: the top folder), or null if none. */
    public File findFolder(String name, String parentId) throws IOException {
        return first(service.files().list().setName(name).setParent(parentId)
                .setMimeType(LocalDrive.FOLDER_MIME_TYPE));
    }

    public File createFolder(String name, String parentId) throws IOException {
        requireAccount();
        File metadata = new File().setName(name).setMimeType(LocalDrive.FOLDER_MIME_TYPE);
        if (parentId != null) {
            metadata.setParents(Collections.singletonList(parentId));
        }
        return service.files().create(metadata).execute();
    }

    /** The file of that name in the folder, or null if none. */
    public File findFile(String name, String folderId) throws IOException {
        return first(service.files().list().setName(name).setParent(folderId));
    }

    /** Stores the content as a new file of that name in the folder. */
    public File upload(InputStream content, String name, String folderId) throws IOException {
        requireAccount();
        File metadata = new File().setName(name).setMimeType("application/json")
                .setParents(Collections.singletonList(folderId));
        return service.files().create(metadata, content).execute();
    }
}
