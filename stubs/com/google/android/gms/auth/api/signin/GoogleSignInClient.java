// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient of Google sign-in (not
// served here): the sign-in intent opens the local sign-in screen; sign-out forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {

    private final Context context;

    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    /** Opens the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_EMAIL_REQUESTED, options.emailRequested);
    }

    /** Forgets the signed-in account; the task is complete when it is gone. */
    public Task<Void> signOut() {
        GoogleSignIn.storage(context).edit().clear().commit();
        return Tasks.forResult(null);
    }
}
