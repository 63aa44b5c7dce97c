// Stand-in for the Google Drive client (Google sign-in and the Drive service cannot be had here).
// The drive is a folder in the app's files directory.
package sync;

import android.content.Context;

import java.io.File;

import prefs.PreferenceStore;

/**
 * The app's drive client; one app-wide instance, initialized once when it is built.
 */
public final class DriveSyncClient {

    public final Context context;

    public final PreferenceStore preferences;

    /** The folder standing in for the drive; set by initialize. */
    public File root;

    public DriveSyncClient(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Sets up the drive folder. */
    public void initialize() {
        root = new File(context.getFilesDir(), "drive");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("Cannot create " + root);
        }
    }
}
