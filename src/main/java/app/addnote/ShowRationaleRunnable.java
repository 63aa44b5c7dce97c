/*
 * Runs once export permission is granted and opens ExportDialogFragment with an
 * AddActivityExportListener, so the chosen export, as image or as text, goes back to the activity.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

public final class ShowRationaleRunnable implements Runnable {
    public final AddActivity activity;

    public ShowRationaleRunnable(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void run() {
        AddActivity activity = this.activity;
        ExportDialogFragment exportDialogFragment = new ExportDialogFragment();
        exportDialogFragment.callback = new AddActivityExportListener(activity);
        exportDialogFragment.show(activity.getSupportFragmentManager());
    }
}
