package app.activity;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

/**
 * The main screen's injector: the activity component fills MainActivity's fields through it once
 * the activity has a context.
 */
public interface ActivityStateCallback {

    void injectMainActivity(MainActivity activity);
}
