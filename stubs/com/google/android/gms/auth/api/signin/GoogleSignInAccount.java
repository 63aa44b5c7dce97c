// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount of Google sign-in (not
// served here): the signed-in account, a name and an e-mail kept on this device.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {

    private final String email;

    private final String displayName;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    /** The account id; the stand-in uses the e-mail. */
    public String getId() {
        return email;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Local accounts have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
