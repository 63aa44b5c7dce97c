/*
 * Confirm action that moves the open note to the recycle bin status through the view model;
 * TokenFailureHandler receives the result and finishes the activity.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import app.model.NoteStatus;
import ji.common.ui.ConfirmDialog;

public final class ConfirmRecycleBinAction extends ConfirmDialog.Action {
    public final AddActivity activity;

    public ConfirmRecycleBinAction(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void run() {
        this.activity.viewModel.updateStatus(NoteStatus.RECYCLER_BIN, new TokenFailureHandler(this));
    }
}
