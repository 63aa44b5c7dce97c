// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of Google sign-in (not served
// here): the account is kept in this device's preferences; the sign-in intent is answered by the
// local SignInHubActivity with a name and an e-mail.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Status code of a sign-in the user left without choosing an account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static final String KEY_EMAIL = "email";

    private static final String KEY_NAME = "name";

    private GoogleSignIn() {
    }

    static SharedPreferences storage(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /** The signed-in account, or null when nobody is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences storage = storage(context);
        String email = storage.getString(KEY_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email, storage.getString(KEY_NAME, null));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Reads the sign-in screen's result (the screen has already kept the account): with an e-mail
     * the task gives the account; without one (cancelled, or no data) it fails with an ApiException.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_EMAIL);
        if (TextUtils.isEmpty(email)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(email, data.getStringExtra(SignInHubActivity.EXTRA_NAME)));
    }

    /** Keeps the account as the signed-in one (done by the sign-in screen). */
    public static void save(Context context, String email, String name) {
        storage(context).edit().putString(KEY_EMAIL, email).putString(KEY_NAME, name).commit();
    }
}
