/*
 * Builds a view intent for the store's subscription management page with the activity's own
 * package name, and starts it from that activity.
 */
package activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener of the premium screen; kind 0 (the manage button) opens the store's
 * subscriptions page for this app.
 */
public final class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 is handled; any other kind fails when clicked, not when the listener is
        // built.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }
}
