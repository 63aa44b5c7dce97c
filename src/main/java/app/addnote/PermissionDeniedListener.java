package app.addnote;

import android.content.Context;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import permission.DeniedListener;

/**
 * Shows the toast for a refused export permission; activity must be an AddActivity, else the
 * cast throws. As a success listener it does nothing.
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
        // The token callback this served was Firebase library code, not part of this app.
    }
}
