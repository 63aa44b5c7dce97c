/*
 * ResultCallback that hands an updated note to the AddActivity held as its target, through
 * onNoteUpdated.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.callback.ResultCallback;
import app.model.NoteBundle;

public final class SuccessContinuationAdapter implements ResultCallback {
    public final Object target;

    public SuccessContinuationAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(NoteBundle note) {
        // Any target other than an AddActivity fails this cast.
        AddActivity activity = (AddActivity) this.target;
        activity.onNoteUpdated(note);
    }
}
