// Stand-in for Google sign-in's account screen (com.google.android.gms.auth.api.signin.internal
// .SignInHubActivity, not served here): the user types a name and an e-mail; the account is kept on
// this device and returned to the caller as the sign-in result.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class SignInHubActivity extends Activity {

    public static final String EXTRA_EMAIL_REQUESTED = "signin.emailRequested";

    public static final String EXTRA_NAME = "signin.name";

    public static final String EXTRA_EMAIL = "signin.email";

    public EditText nameField;

    public EditText emailField;

    public Button okButton;

    public Button cancelButton;

    /**
     * Signs the account in on this device and returns the result the sign-in screen gives for it.
     * A name left empty becomes the e-mail's local part.
     */
    public static Intent signIn(Context context, String name, String email) {
        if (TextUtils.isEmpty(name)) {
            name = email.substring(0, Math.max(1, email.indexOf('@')));
        }
        GoogleSignIn.save(context, email, name);
        return new Intent().putExtra(EXTRA_NAME, name).putExtra(EXTRA_EMAIL, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in");
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        nameField = new EditText(this);
        nameField.setHint("Name");
        nameField.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        emailField = new EditText(this);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(view -> submit());
        cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(nameField);
        layout.addView(emailField);
        layout.addView(okButton);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    /** Signs in with the typed account; an e-mail that is not one is refused in the field. */
    public void submit() {
        String email = emailField.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Enter an e-mail address");
            return;
        }
        setResult(RESULT_OK, signIn(this, nameField.getText().toString().trim(), email));
        finish();
    }
}
