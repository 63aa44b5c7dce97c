/*
 * Confirm action that opens an exported file's Uri in an app that can view it.
 */
package app.addnote;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import ji.common.ui.ConfirmDialog;

public final class OpenExportedFileAction extends ConfirmDialog.Action {
    public final AddActivity activity;
    public final Uri uri;

    public OpenExportedFileAction(AddActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the viewing app open a content Uri it holds no permission of its own
        // for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            // Catches any failure, not just a missing viewer, and answers with a short toast
            // instead of crashing.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.no_activity_open, Toast.LENGTH_SHORT).show();
        }
    }
}
