package backup;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** What the app asks of a Google sign-in: the account with its e-mail. */
public final class SignInOptionsProvider {

    private SignInOptionsProvider() {
    }

    public static GoogleSignInOptions defaultOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
    }
}
