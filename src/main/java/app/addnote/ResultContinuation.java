/*
 * Serves three unrelated callback types, and each one casts the shared target to what it expects.
 * As a ResultCallback it passes an updated note to an AddActivity. As a NewTokenListener it passes
 * a FirebaseMessaging target and the token to FirebaseMessaging.f. As a Continuation it passes a
 * Task target and the finished task to FirebaseRemoteConfig.h.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callback.ResultCallback;
import app.model.NoteBundle;

public final class ResultContinuation implements ResultCallback, FirebaseInstanceIdInternal.NewTokenListener, Continuation {
    /**
     * Only the method that matches the target's real type can be called; the others throw
     * ClassCastException.
     */
    public final Object target;

    public ResultContinuation(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(NoteBundle note) {
        AddActivity activity = (AddActivity) this.target;
        activity.onNoteUpdated(note);
    }

    @Override
    public final void onNewToken(String str) {
        FirebaseMessaging.f((FirebaseMessaging) target, str);
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.h((Task) target, task);
    }
}
