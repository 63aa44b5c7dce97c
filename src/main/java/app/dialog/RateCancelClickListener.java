package app.dialog;

import android.content.DialogInterface;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

/**
 * "Cancel" in the rating prompt shown on exit: the app closes, and the prompt comes again on the
 * next exit.
 */
public final class RateCancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
