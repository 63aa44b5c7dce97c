package app.addnote;

import android.content.Context;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;

import permission.DeniedListener;

/**
 * Serves two roles: activity must be an AddActivity for onDenied and a GetTokenCompletionListener
 * for onSuccess, else the cast throws.
 */
public final class PermissionDeniedListener implements DeniedListener, OnSuccessListener {
    public final Object activity;

    public PermissionDeniedListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public final void onDenied() {
        Context context = (AddActivity) this.activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.error_permission), 0).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidAppCheckTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.activity, (AppCheckTokenResult) obj);
    }
}
