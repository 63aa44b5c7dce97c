/*
 * ResultCallback for the recycle-bin move: once the status update reports back, it finishes the
 * activity held by its ConfirmRecycleBinAction target.
 */
package app.addnote;

import com.google.android.gms.tasks.OnFailureListener;

import app.callback.ResultCallback;
import app.model.NoteBundle;

public final class TokenFailureHandler implements ResultCallback {
    public final Object target;

    public TokenFailureHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(NoteBundle note) {
        ((ConfirmRecycleBinAction) target).activity.finish();
    }
}
