package app.dialog;

import android.content.DialogInterface;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

/**
 * "Rate" in the rating prompt shown on exit: the prompt is not shown again, the app's store page
 * opens and the app closes.
 */
public final class RateYesClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateYesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("super_note", 0).edit().putBoolean("check_first1", false).apply();
        activity.checkFirst = false;
        DownloadClickListener.openStorePage(activity, activity.getPackageName());
        activity.finish();
    }
}
