/*
 * Confirm action of a dialog on the add screen: when the user confirms, it runs a CheckResultTask
 * on the activity's view model.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import ji.common.ui.ConfirmDialog;

public final class ConfirmEmptyTrashAction extends ConfirmDialog.Action {
    public final AddActivity activity;

    public ConfirmEmptyTrashAction(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void run() {
        AddViewModel addViewModel = this.activity.viewModel;
        addViewModel.execute(new CheckResultTask(addViewModel));
    }
}
