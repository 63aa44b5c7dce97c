package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

/**
 * The exit dialog's exit button: closes the dialog and the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
