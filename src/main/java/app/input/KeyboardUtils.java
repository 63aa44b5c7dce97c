package app.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard. The callers use several names for the same two actions.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Shows the keyboard for view, which should have the focus. */
    public static void show(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The same as {@link #show(View)}. */
    public static void showKeyboard(View view) {
        show(view);
    }

    /** Hides the keyboard from the window of view; a null view does nothing. */
    public static void hide(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The same as {@link #hide(View)}. */
    public static void hideKeyboard(View view) {
        hide(view);
    }

    /** Hides the keyboard from the activity's focused view, or from its window when none has it. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hide(view);
    }
}
